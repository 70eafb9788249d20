// Stand-in for the host IDE platform's ActionUiKind: the kind of UI an action was invoked from.
package com.intellij.openapi.actionSystem;

public enum ActionUiKind {
    NONE, TOOLBAR, POPUP
}
