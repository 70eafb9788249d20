package com.intellij.ide.dialogs;

import com.intellij.ide.licensing.ErrorDialogApi;

/**
 * The licence dialogs of the application itself, used when no shared session owns a client.
 */
public interface ErrorDialogHandler extends ErrorDialogApi {
}
