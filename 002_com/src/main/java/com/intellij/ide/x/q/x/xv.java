package com.intellij.ide.x.q.x;

/**
 * A licensing dialog page that offers an IDE action.
 */
interface xv {
}
