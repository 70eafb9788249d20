// Stand-in for the host IDE platform's generated protocol model AsyncActionUpdateRequest: a client's request to
// update or expand an action in the context its timestamps describe.
package com.jetbrains.rd.ide.model

data class AsyncActionUpdateRequest(val actionId: String, val timestamps: ActionTimestampSetModel)
