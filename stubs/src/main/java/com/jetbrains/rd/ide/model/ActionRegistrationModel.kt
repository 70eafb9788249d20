// Stand-in for the host IDE platform's generated protocol model ActionRegistrationModel: an action made known to a client.
package com.jetbrains.rd.ide.model

data class ActionRegistrationModel(val id: String, val isGroup: Boolean, val presentation: PresentationModel)
