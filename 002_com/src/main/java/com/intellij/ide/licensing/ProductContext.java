package com.intellij.ide.licensing;

/**
 * A product a licence covers.
 */
public class ProductContext {
}
