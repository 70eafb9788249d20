// Stand-in for the host IDE platform's generated protocol model ActionTimestampSetModel: the models of the
// timestamps a client sends with an action request.
package com.jetbrains.rd.ide.model

data class ActionTimestampSetModel(val timestamps: List<Any>)
