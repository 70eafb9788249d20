// Stand-in for the host IDE platform's TextAttributes: colours and font style of a text range.
package com.intellij.openapi.editor.markup

import java.awt.Color

data class TextAttributes(val foregroundColor: Color? = null, val backgroundColor: Color? = null, val fontType: Int = 0)
