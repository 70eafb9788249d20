// Stand-in for the host IDE platform's generated protocol model JbaAuthDataModel: the signed-in account as the client knows it.
package com.jetbrains.rd.ide.model

data class JbaAuthDataModel(val jbaUser: JbaUserModel?, val idToken: String?)
