// Stand-in for the host IDE platform's generated protocol model AsyncActionGroupExpandResponse.
package com.jetbrains.rd.ide.model

data class AsyncActionGroupExpandResponse(
  val presentations: List<ActionIdAndPresentationModel>,
  val children: List<GroupIdAndChildrenModel>,
  val inlineActions: List<GroupIdAndChildrenModel>,
)
