package com.intellij.ide.remote.session;

import java.util.List;

/**
 * The model of the action-buttons card: the actions to offer and the error to show.
 */
public interface ViewModel extends ClientSettings {
  List<ActionItem> getActions(long key);
}
