package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.openapi.client.ClientAppSession
import com.intellij.util.Consumer
import com.intellij.util.Function
import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Font
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree

/**
 * The content of a chooser popup over a list, table or tree: the client shows the items and reports the chosen ones.
 */
class BeListPopupContentProvider<T> private constructor(private val component: JComponent) : BePopupContentProvider() {
  constructor(table: JTable) : this(table as JComponent)

  constructor(list: JList<T>) : this(list as JComponent)

  constructor(tree: JTree) : this(tree as JComponent)

  private var itemChosenCallback: Consumer<in T>? = null
  private var itemsChosenCallback: Consumer<in Set<T>>? = null
  private var itemChosenRunnable: Runnable? = null
  private var itemSelectedCallback: Consumer<in T>? = null
  private var namer: Function<in T, String>? = null
  private var font: Font? = null

  var filterAlwaysVisible: Boolean = false
    private set
  var autoselectOnMove: Boolean = true
    private set
  var autoSelectIfEmpty: Boolean = true
    private set
  var shouldScrollToPreselectedValue: Boolean = true
    private set
  var closeOnEnter: Boolean = true
    private set

  fun setItemChosenCallBack(callback: Consumer<in T>) {
    itemChosenCallback = callback
  }

  fun setItemsChosenCallBack(callback: Consumer<in Set<T>>) {
    itemsChosenCallback = callback
  }

  fun setItemChosenRunnable(runnable: Runnable) {
    itemChosenRunnable = runnable
  }

  fun setItemSelectedCallback(callback: Consumer<in T>?) {
    itemSelectedCallback = callback
  }

  fun setNamerForFiltering(namer: Function<in T, String>?) {
    this.namer = namer
  }

  fun setFilterAlwaysVisible(state: Boolean) {
    filterAlwaysVisible = state
  }

  fun setAutoselectOnMove(doAutoSelect: Boolean) {
    autoselectOnMove = doAutoSelect
  }

  fun setAutoSelectIfEmpty(autoSelect: Boolean) {
    autoSelectIfEmpty = autoSelect
  }

  fun setShouldScrollToPreselectedValue(shouldScroll: Boolean) {
    shouldScrollToPreselectedValue = shouldScroll
  }

  fun setFont(font: Font?) {
    this.font = font
  }

  fun setCloseOnEnter(closeOnEnter: Boolean) {
    this.closeOnEnter = closeOnEnter
  }

  override fun modifySettings(settings: BePopupSettings) {
    settings.focusable = true
  }

  override fun getInitialContent(): JComponent = component

  @Suppress("UNCHECKED_CAST")
  private fun items(): List<T> = when (component) {
    is JList<*> -> (0 until component.model.size).map { component.model.getElementAt(it) as T }
    is JTable -> (0 until component.rowCount).map { component.getValueAt(it, 0) as T }
    is JTree -> (0 until component.rowCount).map { component.getPathForRow(it).lastPathComponent as T }
    else -> emptyList()
  }

  private fun text(item: T): String = namer?.`fun`(item) ?: item.toString()

  override fun getContentModel(session: ClientAppSession, lifetime: Lifetime): BeControl {
    val box = BeComboBox("")
    box.values.addAll(items().map { BeLabel(text(it)) })
    return box
  }

  /** The client chose the items at these indices. */
  fun itemsChosen(indices: List<Int>) {
    val all = items()
    val chosen = indices.mapNotNull { all.getOrNull(it) }
    chosen.firstOrNull()?.let { first -> itemChosenCallback?.consume(first) }
    itemsChosenCallback?.consume(chosen.toSet())
    itemChosenRunnable?.run()
  }

  /** The client moved the selection to the item at this index. */
  fun itemSelected(index: Int) {
    items().getOrNull(index)?.let { itemSelectedCallback?.consume(it) }
  }
}
