package com.jetbrains.codeWithMe.license

/**
 * A licence key as the licence string carries it.
 */
class LicenseKey(val key: String)
