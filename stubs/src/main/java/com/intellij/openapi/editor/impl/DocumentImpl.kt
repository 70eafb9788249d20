// Stand-in for the host IDE platform's DocumentImpl: a document over a string, with its line starts.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document

class DocumentImpl(text: CharSequence, @Suppress("UNUSED_PARAMETER") forUseInNonAWTThread: Boolean) : Document {
  private val text = text.toString()
  private val lineStarts: IntArray = buildList {
    add(0)
    this@DocumentImpl.text.forEachIndexed { i, c -> if (c == '\n') add(i + 1) }
  }.toIntArray()

  var isWritable: Boolean = true
    private set

  fun setReadOnly(readOnly: Boolean) {
    isWritable = !readOnly
  }

  override val charsSequence: CharSequence get() = text

  override val lineCount: Int get() = if (text.isEmpty()) 0 else lineStarts.size - if (text.endsWith('\n')) 1 else 0

  override fun getLineStartOffset(line: Int): Int = lineStarts[line]

  override fun getLineEndOffset(line: Int): Int = if (line + 1 < lineStarts.size) lineStarts[line + 1] - 1 else text.length
}
