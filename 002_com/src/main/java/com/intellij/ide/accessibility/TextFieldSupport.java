package com.intellij.ide.accessibility;

import javax.swing.JTextField;

/**
 * Turns on the text field's completion of earlier input.
 */
final class TextFieldSupport {
  private TextFieldSupport() {
  }

  static void setSupportSuggestionsCompletion(JTextField field) {
    field.putClientProperty("suggestions.completion", Boolean.TRUE);
  }
}
