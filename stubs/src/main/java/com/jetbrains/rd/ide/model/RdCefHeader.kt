// Stand-in for the host IDE platform's generated RdCefHeader model of the embedded browser.
package com.jetbrains.rd.ide.model

data class RdCefHeader(val name: String, val value: String)
