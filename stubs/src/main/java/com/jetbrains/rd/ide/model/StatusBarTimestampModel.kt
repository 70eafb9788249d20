// Stand-in for the host IDE platform's generated protocol model StatusBarTimestampModel.
package com.jetbrains.rd.ide.model

data class StatusBarTimestampModel(val fileEditorId: RdFileEditorId?)
