// Stand-in for the host IDE platform's generated protocol model TextAttributesKeyModel: a colour-scheme key sent to a client.
package com.jetbrains.rd.ide.model

data class TextAttributesKeyModel(val externalName: String, val fallbackKey: TextAttributesKeyModel? = null)
