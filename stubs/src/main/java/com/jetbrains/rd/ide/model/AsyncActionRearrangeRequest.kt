// Stand-in for the host IDE platform's generated protocol model AsyncActionRearrangeRequest.
package com.jetbrains.rd.ide.model

data class AsyncActionRearrangeRequest(
  val groupId: String,
  val actionIds: List<String>,
  val timestamps: ActionTimestampSetModel,
)
