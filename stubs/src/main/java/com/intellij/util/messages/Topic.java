// Stand-in for the host IDE platform's message-bus Topic: a named listener type.
package com.intellij.util.messages;

public final class Topic<L> {
  private final String name;
  private final Class<L> listenerClass;

  public Topic(String name, Class<L> listenerClass) {
    this.name = name;
    this.listenerClass = listenerClass;
  }

  public Topic(Class<L> listenerClass) {
    this(listenerClass.getName(), listenerClass);
  }

  public Class<L> getListenerClass() {
    return listenerClass;
  }

  @Override
  public String toString() {
    return name;
  }
}
