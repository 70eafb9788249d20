package com.jetbrains.thinclient.services

/**
 * Services of the thin client that live as long as the client does.
 */
class ClientServices private constructor() {
  private val settings = ClientSettings()

  fun settings(): ClientSettings = settings

  companion object {
    @JvmStatic
    val instance: ClientServices = ClientServices()
  }
}
