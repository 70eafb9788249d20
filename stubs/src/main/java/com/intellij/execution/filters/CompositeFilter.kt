// Stand-in for the host IDE platform's CompositeFilter: runs several console filters and joins what they find.
package com.intellij.execution.filters

import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import java.util.function.Consumer

open class CompositeFilter(private val project: Project, private val filters: List<Filter>) : Filter {
  override fun applyFilter(line: String, entireLength: Int): Filter.Result? {
    val items = filters.flatMap { it.applyFilter(line, entireLength)?.getResultItems().orEmpty() }
    return if (items.isEmpty()) null else Filter.Result(items)
  }

  override fun shouldRunHeavy(): Boolean = filters.any { it.shouldRunHeavy() }

  override fun applyHeavyFilter(copiedFragment: Document, startOffset: Int, startLineNumber: Int, consumer: Consumer<in Filter.Result>) {
    filters.filter { it.shouldRunHeavy() }.forEach { it.applyHeavyFilter(copiedFragment, startOffset, startLineNumber, consumer) }
  }
}
