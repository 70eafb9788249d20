// Stand-in for the host IDE platform's EditorHyperlinkSupport: the text of one document line for the filters.
package com.intellij.execution.impl

import com.intellij.openapi.editor.Document

object EditorHyperlinkSupport {
  @JvmStatic
  fun getLineText(document: Document, lineNumber: Int, includeEol: Boolean): String {
    var end = document.getLineEndOffset(lineNumber)
    if (includeEol && end < document.textLength) end++
    return document.charsSequence.subSequence(document.getLineStartOffset(lineNumber), end).toString()
  }
}
