package com.intellij.ide.dialogs;

/**
 * The session a licensing page is shown in; names a product for the page. {@link ClientSession} under its short name.
 */
public interface W {
  String l(com.intellij.ide.x.f product);
}
