package com.intellij.ide.licensing

/**
 * The remote application's licensing registry as the client session sees it. The registry itself is
 * `com.intellij.ide.x.k.xI`, which implements it through its base `com.intellij.ide.x.U`; the session reaches its members through reflective lookups only.
 */
interface xI
