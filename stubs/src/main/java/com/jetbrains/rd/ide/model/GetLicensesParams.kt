// Stand-in for the host IDE platform's generated protocol model GetLicensesParams.
package com.jetbrains.rd.ide.model

data class GetLicensesParams(val productCode: String)
