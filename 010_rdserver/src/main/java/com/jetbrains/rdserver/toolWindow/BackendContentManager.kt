package com.jetbrains.rdserver.toolWindow

import com.intellij.ui.content.Content
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import java.awt.BorderLayout
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent
import javax.swing.JPanel

/**
 * The tabs of a client's tool window; the selected tab's component fills the tool window.
 */
class BackendContentManager(private val toolWindow: BackendToolWindow) : ContentManager {
  private class ContentPanel : JPanel(BorderLayout()), ComponentWithEmptyText {
    private val emptyText = StatusText()

    override fun getEmptyText(): StatusText = emptyText
  }

  private val panel = ContentPanel()
  private val contents = CopyOnWriteArrayList<Content>()
  private val listeners = CopyOnWriteArrayList<ContentManagerListener>()
  private var selected: Content? = null

  override fun getComponent(): JComponent = panel

  override fun getSelectedContent(): Content? = selected

  override fun getContents(): Array<Content> = contents.toTypedArray()

  override fun addContent(content: Content) {
    contents.add(content)
    listeners.forEach { it.contentAdded(content) }
    if (selected == null) setSelectedContent(content)
  }

  fun removeContent(content: Content) {
    if (!contents.remove(content)) return
    if (selected == content) setSelectedContent(contents.firstOrNull())
    listeners.forEach { it.contentRemoved(content) }
  }

  fun setSelectedContent(content: Content?) {
    selected = content
    panel.removeAll()
    content?.component?.let { panel.add(it, BorderLayout.CENTER) }
    if (content != null) listeners.forEach { it.selectionChanged(content) }
  }

  override fun addContentManagerListener(listener: ContentManagerListener) {
    listeners.add(listener)
  }

  override fun dispose() {
    contents.clear()
    listeners.clear()
    selected = null
  }
}
