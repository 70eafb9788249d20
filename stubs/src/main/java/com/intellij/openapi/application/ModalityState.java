// Stand-in for the host IDE platform's ModalityState: which modal dialogs a UI action may run under.
package com.intellij.openapi.application;

public final class ModalityState {
    private static final ModalityState ANY = new ModalityState("ANY");
    private static final ModalityState NON_MODAL = new ModalityState("NON_MODAL");
    private final String name;

    private ModalityState(String name) {
        this.name = name;
    }

    public static ModalityState any() {
        return ANY;
    }

    public static ModalityState nonModal() {
        return NON_MODAL;
    }

    @Override
    public String toString() {
        return name;
    }
}
