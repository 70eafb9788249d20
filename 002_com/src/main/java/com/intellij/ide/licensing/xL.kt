package com.intellij.ide.licensing

/** A licensing descriptor registered for a remote session; the registry keeps it as its handler [com.intellij.ide.x.k.xL]. */
abstract class xL : com.intellij.ide.x.k.xL()
