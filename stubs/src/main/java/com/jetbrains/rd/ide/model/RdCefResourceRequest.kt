// Stand-in for the host IDE platform's generated RdCefResourceRequest model of the embedded browser.
package com.jetbrains.rd.ide.model

data class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)
