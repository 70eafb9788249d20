// Stand-in for the host IDE platform's generated RdCefFrame model of the embedded browser.
package com.jetbrains.rd.ide.model

data class RdCefFrame(val frameId: String, val url: String?)
