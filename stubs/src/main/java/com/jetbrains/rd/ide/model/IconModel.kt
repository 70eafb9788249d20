// Stand-in for the host IDE platform's generated protocol model IconModel: an icon sent to a client.
package com.jetbrains.rd.ide.model

data class IconModel(val id: String, val width: Int, val height: Int)
