package com.intellij.ide.licensing2

/** A plugin of the remote product as the licensing code refers to it. */
interface y
