// Stand-in for the host IDE platform's generated protocol model RdCefFrame: a frame of a client's browser.
package com.jetbrains.rd.ide.model

data class RdCefFrame(val identifier: String, val name: String?, val url: String?)
