// Stand-in for the host IDE platform's generated protocol model TextControlId: a text editor's id on the protocol.
package com.jetbrains.rd.ide.model

data class TextControlId(val id: Int)
