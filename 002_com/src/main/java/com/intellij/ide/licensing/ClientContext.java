package com.intellij.ide.licensing;

/**
 * The product a licence is asked for.
 */
public class ClientContext {
}
