package com.jetbrains.rdserver.status

import com.intellij.openapi.wm.IconWidgetPresentation
import com.jetbrains.rd.ide.model.PredefinedWidgetModel
import com.jetbrains.rd.ide.model.WidgetPresentationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

@Timeout(20)
class BackendStatusBarHostTest {
  private class SizedIcon(private val size: Int) : Icon {
    override fun paintIcon(c: Component?, g: Graphics?, x: Int, y: Int) {}
    override fun getIconWidth() = size
    override fun getIconHeight() = size
  }

  @Test
  fun `a widget's icons, shortcut and tooltip reach the client's model`() = runBlocking {
    val last = SizedIcon(16)
    val presentation = object : IconWidgetPresentation {
      override fun icon(): Flow<Icon?> = flowOf(SizedIcon(8), last)
      override suspend fun getShortcutText() = "Ctrl+1"
      override suspend fun getTooltipText() = "Memory"
    }
    val model = WidgetPresentationModel()
    BackendStatusBarHostIconSync(presentation, model, PredefinedWidgetModel("memory"))()
    assertEquals(16, model.icons.value["memory"]!!.width)

    assertEquals("Ctrl+1", BackendStatusBarHostShortcutText(presentation)())
    assertEquals("Memory", BackendStatusBarHostTooltipText(presentation)())
  }
}
