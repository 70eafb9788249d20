package com.intellij.ide.accessibility;

import org.jetbrains.annotations.NotNull;

/**
 * Who signs in: a guest starts on the sign-in links, a host on the consent details.
 */
public enum ConsentCallback {
  GUEST(ConsentFlags.PRIVACY),
  HOST(ConsentFlags.INFO);

  private final ConsentFlags firstCard;

  ConsentCallback(ConsentFlags firstCard) {
    this.firstCard = firstCard;
  }

  @NotNull
  String getTitle(@NotNull String title, long key) {
    return title;
  }

  @NotNull
  String getCardName(@NotNull RemoteEndpoint model, long key) {
    return firstCard.name();
  }
}
