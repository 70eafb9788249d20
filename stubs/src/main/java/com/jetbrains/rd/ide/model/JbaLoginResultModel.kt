// Stand-in for the host IDE platform's generated protocol model JbaLoginResultModel: the answer to a sign-in.
package com.jetbrains.rd.ide.model

data class JbaLoginResultModel(val user: JbaUserModel?, val errorMessage: String?)
