// Stand-in for the host IDE platform's generated protocol model JbaUserModel: an account's user.
package com.jetbrains.rd.ide.model

data class JbaUserModel(val id: String, val loginName: String?, val email: String?, val presentableName: String?)
