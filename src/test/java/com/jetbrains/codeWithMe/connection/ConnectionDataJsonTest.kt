package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.net.URI

class ConnectionDataJsonTest {
  @Test
  fun `connection info keeps its URIs and capabilities through JSON`() {
    val info = ConnectionInfo(
      name = "room",
      serverUri = URI("tcp://127.0.0.1:5990/session?id=7"),
      clientUri = URI("http://127.0.0.1:8080/client"),
      credentials = Credentials("guest", "t0ken"),
      capabilities = setOf(Flag("reconnect"), Flag("quic")),
      entries = listOf(Artifact("client", "http://127.0.0.1:8080/client.tar.gz", "abc")),
      timeout = 30,
    )
    val text = Json.encodeToString(ConnectionInfo.serializer(), info)

    val tree = Json.parseToJsonElement(text).jsonObject
    assertEquals("tcp://127.0.0.1:5990/session?id=7", tree.getValue("serverUri").jsonPrimitive.content)
    assertEquals("[\"reconnect\",\"quic\"]", tree.getValue("capabilities").toString())
    assertEquals(info, Json.decodeFromString(ConnectionInfo.serializer(), text))
  }

  @Test
  fun `defaults are left out and filled back in`() {
    val params = ConnectionParams(userId = "u1", displayName = "User")
    val text = Json.encodeToString(ConnectionParams.serializer(), params)

    assertEquals("""{"userId":"u1","displayName":"User"}""", text)
    assertEquals(params, Json.decodeFromString(ConnectionParams.serializer(), """{"userId":"u1","displayName":"User"}"""))
  }

  @Test
  fun `client distribution needs its fields without defaults, even the deprecated ones`() {
    val text = """{"productCode":"XX","buildNumber":"1.2","clientUrl":"http://127.0.0.1/c","jreUrl":"http://127.0.0.1/j",
      |"clientChecksum":null,"jreChecksum":"j1","extraFiles":[{"url":"http://127.0.0.1/e"}],"capabilities":["a"]}""".trimMargin()
    val distribution = Json.decodeFromString(ClientDistribution.serializer(), text)

    assertEquals(listOf(Endpoint("http://127.0.0.1/e")), distribution.extraFiles)
    assertEquals(distribution, Json.decodeFromString(ClientDistribution.serializer(),
                                                     Json.encodeToString(ClientDistribution.serializer(), distribution)))
    assertFalse(Json.encodeToString(ClientDistribution.serializer(), distribution).contains("serverArtifact"))
    assertThrows<SerializationException> {
      Json.decodeFromString(ClientDistribution.serializer(), text.replace(""""jreUrl":"http://127.0.0.1/j",""", ""))
    }
  }

  @Test
  fun `newer client distribution omits null artifacts`() {
    val distribution = Json.decodeFromString(ClientDistribution2.serializer(),
      """{"clientVersion":"2","productName":"P","compatibleClientUrl":"u","jreVersion":null,"compatibleJreUrl":null,"modules":[]}""")

    assertEquals(null, distribution.artifacts)
    assertFalse(Json.encodeToString(ClientDistribution2.serializer(), distribution).contains("artifacts"))
  }
}
