// Stand-in for the host IDE platform's SimpleMessageBusConnection: subscribes listeners to a message bus.
package com.intellij.util.messages;

public interface SimpleMessageBusConnection {
  <L> void subscribe(Topic<L> topic, L handler);
}
