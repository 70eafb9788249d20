// Stand-in for the host IDE platform's generated protocol model GroupIdAndChildrenModel: a group and its children.
package com.jetbrains.rd.ide.model

data class GroupIdAndChildrenModel(val id: String, val children: List<ActionRegistrationModel>)
