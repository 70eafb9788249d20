package com.intellij.ide.x

/** A product the licensing code knows: its product code and name. */
open class f(val productCode: String, val productName: String)
