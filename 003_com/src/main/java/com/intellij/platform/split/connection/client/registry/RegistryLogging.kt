package com.intellij.platform.split.connection.client.registry

import com.intellij.openapi.diagnostic.Logger

internal val LOG: Logger get() = RetryLog.log
