// Stand-in for the host IDE platform's lifetime-bound message-bus subscription.
package com.jetbrains.rd.platform.util

import com.intellij.util.messages.MessageBus
import com.intellij.util.messages.Topic
import com.jetbrains.rd.util.lifetime.Lifetime

fun <L : Any> MessageBus.subscribe(lifetime: Lifetime, topic: Topic<L>, handler: L) {
  if (!lifetime.isAlive) return
  val unsubscribe = subscribe(topic, handler)
  lifetime.onTermination { unsubscribe.run() }
}
