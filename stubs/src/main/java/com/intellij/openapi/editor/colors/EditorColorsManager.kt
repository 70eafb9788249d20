// Stand-in for the host IDE platform's EditorColorsManager: the global colour scheme.
package com.intellij.openapi.editor.colors

import com.intellij.util.messages.Topic

class EditorColorsManager private constructor() {
  val globalScheme: EditorColorsScheme = EditorColorsScheme()

  companion object {
    @JvmField
    val TOPIC = Topic("EditorColorsListener", EditorColorsListener::class.java)

    private val instance = EditorColorsManager()

    @JvmStatic
    fun getInstance(): EditorColorsManager = instance
  }
}
