// Stand-in for the host IDE platform's generated protocol model JbaLicenseListResultModel: the licences the account holds.
package com.jetbrains.rd.ide.model

data class JbaLicenseListResultModel(val licenses: List<String>, val errorMessage: String?)
