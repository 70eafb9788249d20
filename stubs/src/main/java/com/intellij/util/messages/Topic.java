// Stand-in for the host IDE platform's message-bus Topic: a listener type.
package com.intellij.util.messages;

public final class Topic<L> {
  private final Class<L> listenerClass;

  public Topic(Class<L> listenerClass) {
    this.listenerClass = listenerClass;
  }

  public Class<L> getListenerClass() {
    return listenerClass;
  }
}
