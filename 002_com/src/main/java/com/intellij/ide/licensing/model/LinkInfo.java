package com.intellij.ide.licensing.model;

/**
 * The kind of link a licence-server notification carries.
 */
public interface LinkInfo {
}
