package com.jetbrains.thinclient.flow

import java.net.URI

/** The URL a connection was made from. */
data class ConnectionUrl(private val url: URI) {
  fun uri(): URI = url
}
