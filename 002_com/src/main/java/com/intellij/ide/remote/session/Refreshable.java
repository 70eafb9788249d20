package com.intellij.ide.remote.session;

/**
 * A model that can ask for its state again.
 */
public interface Refreshable {
  void refresh();
}
