// Stand-in for the host IDE platform's MessageBus: there are no subscribers here, so a publisher delivers to nobody.
package com.intellij.util.messages;

import java.lang.reflect.Proxy;

public class MessageBus {
  @SuppressWarnings("unchecked")
  public <L> L syncPublisher(Topic<L> topic) {
    Class<L> type = topic.getListenerClass();
    return (L)Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
      if (method.getDeclaringClass() == Object.class) {
        return method.invoke(this, args);
      }
      return null;
    });
  }
}
