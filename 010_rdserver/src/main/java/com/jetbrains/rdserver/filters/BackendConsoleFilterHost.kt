/*
 * Turns plain console text sent by the client into highlighter and hyperlink models, and opens
 * hyperlinks the client clicks. Both requests run the same path on a background read action: the
 * text goes into a read-only document, is run through a composite of console and/or stack-trace
 * filters, and each result item is converted to a model. Navigation does not keep earlier results;
 * it runs the filters again on the supplied text and picks the item whose rebuilt model equals the
 * clicked one. The handlers are bound on the UI thread once the service lifetime starts.
 */
package com.jetbrains.rdserver.filters

import com.intellij.execution.filters.CompositeFilter
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.impl.EditorHyperlinkSupport
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.unscramble.AnalyzeStacktraceUtil
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.daemon.BackendHighlighterRegistrationsHost
import com.jetbrains.rdserver.daemon.toModel

internal class BackendConsoleFilterHost(private val session: ClientProjectSession) : LifetimedService() {
  companion object {
    private val LOG = logger<BackendConsoleFilterHost>()
  }

  /**
   * Source of model ids; each model produced by applyFilter takes the next value, and the counter
   * is never reset, so ids keep growing across calls.
   */
  private var idCounter: Long = 0

  init {
    serviceLifetime.launchOnUi {
      bindWithModel()
    }
  }

  private fun bindWithModel() {
    val filterProviderModel = session.protocolModel.filterProviderModel

    filterProviderModel.navigate.advise(serviceLifetime) { context ->
      // Re-run the filters and pick the item whose model matches the clicked hyperlink
      ReadAction.nonBlocking<Filter.ResultItem?> {
        // The clicked hyperlink's own id is reused when rebuilding, so equality depends on the
        // other fields, such as kind, attributes and offsets.
        calculateItems(context.text, context.filterKind).firstOrNull { item ->
          createModel(item, context.hyperlink.id) == context.hyperlink
        }
      }.expireWhen { serviceLifetime.isNotAlive }
        .withDocumentsCommitted(session.project)
        .finishOnUiThread(ModalityState.any()) { it?.hyperlinkInfo?.navigate(session.project) }
        .submit(AppExecutorUtil.getAppExecutorService())
    }

    // Returns the task at once; the background read action completes it later.
    filterProviderModel.applyFilter.set { lifetime, context ->
      val task = RdTask<List<FilterHighlighterModelBase>>()
      ReadAction.nonBlocking(Runnable {
        val models = runCatching {
          calculateItems(context.text, context.filterKind).mapNotNull { item ->
            createModel(item, idCounter++)
          }
        }.getOrLogException(LOG)
        // If filtering throws, the error is logged and the client receives an empty list rather
        // than a failed task.
        task.set(models ?: emptyList())
      }).expireWhen { serviceLifetime.isNotAlive }
        .withDocumentsCommitted(session.project)
        .submit(AppExecutorUtil.getAppExecutorService())
      task
    }
  }

  private fun calculateItems(text: String, filterKind: FilterKind): List<Filter.ResultItem> {
    // A document is built so that line offsets and the heavy filter have the whole output to work
    // on.
    val document = DocumentImpl(text, true).apply { setReadOnly(true) }
    val filter = createFilter(filterKind)

    val items = mutableListOf<Filter.ResultItem>()
    for (i in 0 until document.lineCount) {
      val startLineOffset = document.getLineStartOffset(i)
      val text = EditorHyperlinkSupport.getLineText(document, i, true)
      // The second argument is the document offset at the end of this line, line separator
      // included. For "ab\ncd" the first line is "ab\n", giving 0 + 3 = 3. Lines where the filter
      // returns null are skipped.
      val filterResult = filter.applyFilter(text, startLineOffset + text.length) ?: continue
      items.addAll(filterResult.getResultItems())
    }

    if (filter.shouldRunHeavy()) {
      filter.applyHeavyFilter(document, 0, 0) { items.addAll(it.resultItems) }
    }

    return items
  }

  private fun createFilter(filterKind: FilterKind): CompositeFilter {
    val project = session.project

    // FilterKind.All turns on both groups; StackTrace or Console turn on only one.
    val stackTraceFilters = filterKind == FilterKind.StackTrace || filterKind == FilterKind.All
    val consoleFilters = filterKind == FilterKind.Console || filterKind == FilterKind.All

    val filters =
      (if (stackTraceFilters) AnalyzeStacktraceUtil.EP_NAME.getExtensions(project) else emptyList()) +
      (if (consoleFilters) ConsoleFilterProvider.FILTER_PROVIDERS.extensionList.flatMap { it.getDefaultFilters(project).toList() } else emptyList())

    return CompositeFilter(project, filters)
  }

  private fun createModel(item: Filter.ResultItem, id: Long): FilterHighlighterModelBase? {
    val scheme = EditorColorsManager.getInstance().globalScheme

    // Followed-hyperlink attributes take priority; otherwise the scheme is asked to map the raw
    // attributes back to a key, which may give null.
    val textAttributesKey =
      if (item.followedHyperlinkAttributes != null) CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES
      else scheme.tryRecoverKey(item.highlightAttributes)

    val hyperlinkInfoAfterHighlighting = item.hyperlinkInfo

    if (hyperlinkInfoAfterHighlighting == null) {
      return when {
        // A highlight with neither a hyperlink nor a known key cannot be sent, so it is logged and
        // dropped; mapNotNull then removes it.
        textAttributesKey == null -> {
          LOG.warn("<B<J:\"I<,$#>I<S-\"NN,,2RV\\N`Y<U,J,\"@@QJ*QN)F<~XB(vNL\\`S2Y<Y, k_, -29$76180)F<RpBZLx>" + item.highlightAttributes)
          null
        }
        else -> FilterHighlighterModel(
          textAttributesKey.toModel(),
          id,
          BackendHighlighterRegistrationsHost.createDefaultProperties(textAttributesKey),
          item.highlightStartOffset,
          item.highlightEndOffset,
        )
      }
    }

    val shouldTryOccurrence = hyperlinkInfoAfterHighlighting.includeInOccurenceNavigation()
    // Hyperlinks always get a key, falling back to the standard hyperlink colors.
    val attributes = textAttributesKey ?: CodeInsightColors.HYPERLINK_ATTRIBUTES
    return FilterHyperlinkModel(
      shouldTryOccurrence,
      attributes.toModel(),
      id,
      BackendHighlighterRegistrationsHost.createDefaultProperties(attributes),
      item.highlightStartOffset,
      item.highlightEndOffset,
    )
  }
}
