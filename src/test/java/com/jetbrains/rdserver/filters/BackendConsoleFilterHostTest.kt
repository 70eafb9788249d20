package com.jetbrains.rdserver.filters

import com.intellij.codeWithMe.ClientId
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.filters.HyperlinkInfo
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectImpl
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.FilterContext
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.FilterNavigateContext
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import com.jetbrains.rdserver.core.RemoteProjectSessionImpl
import com.jetbrains.rdserver.daemon.toModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.awt.Color
import java.nio.file.Path
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.swing.SwingUtilities

class BackendConsoleFilterHostTest {
  private val lifetime = LifetimeDefinition()
  private val navigated = CountDownLatch(1)

  // Links each "ERROR" word and marks each "note" word with colours no scheme key has
  private val filter = object : Filter {
    override fun applyFilter(line: String, entireLength: Int): Filter.Result? {
      val lineStart = entireLength - line.length
      val items = Regex("ERROR|note").findAll(line).map { match ->
        val start = lineStart + match.range.first
        if (match.value == "ERROR") Filter.ResultItem(start, start + 5, HyperlinkInfo { navigated.countDown() })
        else Filter.ResultItem(start, start + 4, null, TextAttributes(Color(1, 2, 3)), null)
      }.toList()
      return if (items.isEmpty()) null else Filter.Result(items)
    }
  }

  @AfterEach
  fun unregister() {
    lifetime.terminate()
  }

  @Test
  fun `a client's console text gets the host filters' hyperlinks, and a click on one navigates`(@TempDir dir: Path) {
    ConsoleFilterProvider.FILTER_PROVIDERS.registerExtension(object : ConsoleFilterProvider {
      override fun getDefaultFilters(project: Project): Array<Filter> = arrayOf(filter)
    }, lifetime)
    val solution = Solution("project")
    val session = RemoteProjectSessionImpl(ProjectImpl(dir), RemoteAppSessionImpl(ClientId("guest"), "guest", Protocol("guest"), false), solution)
    session.getService(BackendConsoleFilterHost::class.java)
    SwingUtilities.invokeAndWait {}
    val model = solution.filterProviderModel
    val text = "started\nERROR: note\nERROR\n"

    val found = runBlocking { withTimeout(10_000) { model.applyFilter.startSuspending(FilterContext(text, FilterKind.Console)) } }
    val stackTraceOnly = runBlocking { withTimeout(10_000) { model.applyFilter.startSuspending(FilterContext(text, FilterKind.StackTrace)) } }

    assertEquals(listOf(8 to 13, 20 to 25), found.map { it.start to it.end })
    assertTrue(found.all { it is FilterHyperlinkModel && it.textAttributesKey == CodeInsightColors.HYPERLINK_ATTRIBUTES.toModel() })
    assertEquals(emptyList<Any>(), stackTraceOnly)

    model.navigate.fire(FilterNavigateContext(text, FilterKind.Console, found[1] as FilterHyperlinkModel))
    assertTrue(navigated.await(10, TimeUnit.SECONDS))
  }
}
