package com.intellij.ide.accessibility;

/**
 * The running wait for the browser sign-in.
 */
interface SessionPresenter extends Transport {
}
