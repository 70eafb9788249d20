// Stand-in for the host IDE platform's Topic: a named kind of message-bus listener.
package com.intellij.util.messages;

public class Topic<L> {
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
