package com.jetbrains.thinclient.jba

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ThinClientJbaIdTokenFetcherTest {
  @Test
  fun `gives the account token only once the user has signed in`() {
    val service = ThinClientJbaInfoModelListener.JbaInfoService()
    val fetcher = ThinClientJbaIdTokenFetcher(ThinClientJbaInfoModelListener(service))
    assertThrows(IllegalStateException::class.java) { runBlocking { fetcher() } }
    service.token = "t"
    assertEquals("t", runBlocking { fetcher() })
  }
}
