// Stand-in for the host IDE platform's ModalityState: the modal dialogs open when code runs (none here).
package com.intellij.openapi.application;

public class ModalityState {
    private static final ModalityState NON_MODAL = new ModalityState();

    public static ModalityState current() {
        return NON_MODAL;
    }

    public static ModalityState nonModal() {
        return NON_MODAL;
    }
}
