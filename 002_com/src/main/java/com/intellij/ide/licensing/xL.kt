package com.intellij.ide.licensing

/** A licensing descriptor registered for a remote session. */
abstract class xL
