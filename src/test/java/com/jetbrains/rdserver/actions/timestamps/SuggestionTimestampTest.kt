package com.jetbrains.rdserver.actions.timestamps

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.client.ClientType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingDataKeys
import com.jetbrains.rd.platform.codeWithMe.portForwarding.Suggestion
import com.jetbrains.rdserver.actions.ActionTimestampSet
import com.jetbrains.rdserver.actions.TimestampUpgradeResult
import com.jetbrains.rdserver.portForwarding.utils.PortForwardingSessionUtils
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.UUID

class SuggestionTimestampTest {
  private val id = UUID.randomUUID()
  private val suggestion = Suggestion(8080)
  private val session = ClientAppSessionImpl(ClientId("guest"), ClientType.GUEST)

  private fun contextWith(value: Suggestion?) = object : DataContext {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> getData(key: DataKey<T>): T? = if (key == PortForwardingDataKeys.SUGGESTION) value as T? else null
  }

  @AfterEach
  fun forget() {
    PortForwardingSessionUtils.sessionsMap.remove(id)
  }

  @Test
  fun `the provider makes a timestamp of the shown suggestion that travels as a model and answers the data key`() {
    PortForwardingSessionUtils.sessionsMap[id] = suggestion
    val provider = SuggestionTimestampProvider()

    val set = provider.createSet(contextWith(suggestion))
    assertEquals(id, set[SuggestionTimestamp.NAME]!!.model.suggestionId)
    assertSame(suggestion, set.getData(PortForwardingDataKeys.SUGGESTION))

    val received = provider.createSet(set.toModel())
    assertEquals(set, received)
    assertSame(suggestion, received.getData(PortForwardingDataKeys.SUGGESTION))
  }

  @Test
  fun `no timestamp without a suggestion or for one that was never shown`() {
    val provider = SuggestionTimestampProvider()
    assertTrue(provider.createSet(contextWith(null)).isEmpty())
    assertTrue(provider.createSet(contextWith(Suggestion(1))).isEmpty())
  }

  @Test
  fun `the validator lets a request run while its suggestion exists and rejects it once it is gone`() {
    PortForwardingSessionUtils.sessionsMap[id] = suggestion
    val validator = SuggestionTimestampValidator()
    val request = ActionTimestampSet(listOf(SuggestionTimestamp(id)))

    assertNull(validator.validate(session, "Forward", request, ActionTimestampSet.EMPTY))
    assertNull(validator.validate(session, "Forward", ActionTimestampSet.EMPTY, request))

    PortForwardingSessionUtils.sessionsMap.remove(id)
    assertTrue(validator.validate(session, "Forward", request, request) is TimestampUpgradeResult.Reject)
  }
}
