package com.jetbrains.rdserver

import com.jetbrains.rd.ide.model.RdRichText

/**
 * A plain text as a rich text for a client.
 */
fun String.toRichAttributedText(): RdRichText = RdRichText(this)
