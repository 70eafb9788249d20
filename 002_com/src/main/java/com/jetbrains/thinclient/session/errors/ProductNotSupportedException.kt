package com.jetbrains.thinclient.session.errors

import com.intellij.platform.split.connection.x.e

/** The client cannot run a session with this product. */
class ProductNotSupportedException(val productInfo: e) : Exception(productInfo.y())
