package app.util;

import app.algo.CopyFactory;

/**
 * The copy factory under the name the clipboard code uses.
 */
public interface GraphCopier extends CopyFactory
{
}
