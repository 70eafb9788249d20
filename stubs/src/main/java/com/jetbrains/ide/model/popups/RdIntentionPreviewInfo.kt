// Stand-in for the host IDE platform's generated protocol model RdIntentionPreviewInfo: an intention preview.
package com.jetbrains.ide.model.popups

data class RdIntentionPreviewInfo(val html: String)
