// Stand-in for the host IDE platform's ActionUiKind: where an action is shown.
package com.intellij.openapi.actionSystem;

public interface ActionUiKind {
  ActionUiKind NONE = new ActionUiKind() {
  };
  ActionUiKind TOOLBAR = new ActionUiKind() {
  };
  ActionUiKind POPUP = new ActionUiKind() {
  };
}
