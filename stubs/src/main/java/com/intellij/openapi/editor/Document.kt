// Stand-in for the host IDE platform's Document: editable text split into lines.
package com.intellij.openapi.editor

interface Document {
  val charsSequence: CharSequence
  val textLength: Int get() = charsSequence.length
  val lineCount: Int

  fun getLineStartOffset(line: Int): Int

  fun getLineEndOffset(line: Int): Int
}
