// Stand-in for the host IDE platform's UndoConfirmationPolicy: whether undoing a command asks the user.
package com.intellij.openapi.command;

public enum UndoConfirmationPolicy {
    DEFAULT, REQUEST_CONFIRMATION, DO_NOT_REQUEST_CONFIRMATION
}
