// Stand-in for the host IDE platform's ModalityState: this stand-in runs no modal dialogs, so every state is the non-modal one.
package com.intellij.openapi.application;

public class ModalityState {
  private static final ModalityState NON_MODAL = new ModalityState();

  public static ModalityState nonModal() {
    return NON_MODAL;
  }

  public static ModalityState current() {
    return NON_MODAL;
  }

  public boolean accepts(ModalityState requested) {
    return true;
  }
}
