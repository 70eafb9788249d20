package com.intellij.cwm.frontend.telephony

/**
 * Source of the video-call link of a session.
 */
interface JitsiUrlProvider {
  fun getJitsiUrl(): String?
}
