package com.intellij.platform.split.connection.l.x.x

import java.util.concurrent.Executor

/** Gives the event loop that client sessions run their protocol on. */
class EventLoopProvider(val executor: Executor)
