package com.jetbrains.rdserver.actions

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.client.ClientType
import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.ActionTimestampSetModel
import com.jetbrains.rd.ide.model.AsyncActionRearrangeRequest
import com.jetbrains.rd.ide.model.AsyncActionUpdateRequest
import com.jetbrains.rd.ide.model.AsyncActionsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@Timeout(20)
class BackendActionsTest {
  private val session = ClientAppSessionImpl(ClientId("guest"), ClientType.GUEST)
  private val noTimestamps = ActionTimestampSetModel(emptyList())

  private class TextAction(text: String, private val updatedText: String? = null) : AnAction(text) {
    override fun update(e: AnActionEvent) {
      if (updatedText != null) e.presentation.text = updatedText
    }
  }

  private class Group(private vararg val children: AnAction) : ActionGroup() {
    override fun getChildren(e: AnActionEvent?): Array<AnAction> = arrayOf(*children)
  }

  private val first = TextAction("First", "First now")
  private val second = TextAction("Second")
  private val group = Group(first, second)

  init {
    ActionManager.getInstance().registerAction("test.first", first)
    ActionManager.getInstance().registerAction("test.second", second)
    ActionManager.getInstance().registerAction("test.group", group)
  }

  @AfterEach
  fun unregister() {
    listOf("test.first", "test.second", "test.group").forEach { ActionManager.getInstance().unregisterAction(it) }
    session.dispose()
  }

  @Test
  fun `registration sends the actions and sends an action again when its presentation changes`() {
    val model = AsyncActionsModel()
    val fired = LinkedBlockingQueue<List<ActionRegistrationModel>>()
    val lifetime = LifetimeDefinition()
    model.registerActions.advise(lifetime) { fired.add(it) }

    runBlocking { ExtensionCreatedRegistration(BackendActionsRegistrationHost.getInstance(session), model).invoke(this) }
    val all = fired.poll(5, TimeUnit.SECONDS)!!.associateBy { it.id }
    assertEquals("First", all["test.first"]!!.presentation.text)
    assertTrue(all["test.group"]!!.isGroup)

    second.templatePresentation.text = "Second renamed"
    val again = fired.poll(5, TimeUnit.SECONDS)!!
    assertEquals(listOf("test.second" to "Second renamed"), again.map { it.id to it.presentation.text })

    runBlocking { ActionsRegistrationFire(model, again)(this) }
    assertEquals(again, fired.poll(5, TimeUnit.SECONDS))
    lifetime.terminate()
  }

  @Test
  fun `a client's update, children, expansion and rearrangement requests are answered from the host's actions`() {
    val host = BackendAsyncActionHost.getInstance(session)
    runBlocking {
      assertEquals("First now", BindWithModelUpdateAction(host, AsyncActionUpdateRequest("test.first", noTimestamps))().text)
      assertEquals(listOf("test.first", "test.second"),
                   BindWithModelChildren(host, AsyncActionUpdateRequest("test.group", noTimestamps))().map { it.id })

      val expanded = BindWithModelExpandGroup(host, AsyncActionUpdateRequest("test.group", noTimestamps))()
      assertEquals(listOf("test.first" to "First now", "test.second" to "Second"),
                   expanded.presentations.map { it.id to it.presentation.text })

      val rearranged = BindWithModelRearrange(host, AsyncActionRearrangeRequest("test.group", listOf("test.second", "test.first"), noTimestamps))()
      assertEquals(listOf("test.second", "test.first"), rearranged.children.single().children.map { it.id })

      assertTrue(BindWithModelChildren(host, AsyncActionUpdateRequest("test.missing", noTimestamps))().isEmpty())
    }
  }
}
