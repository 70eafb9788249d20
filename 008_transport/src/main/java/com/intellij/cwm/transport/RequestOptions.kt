package com.intellij.cwm.transport

import java.time.Duration

/**
 * How long a request may take.
 */
data class RequestOptions(val timeout: Duration = Duration.ofSeconds(30))
