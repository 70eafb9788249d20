// Stand-in for the host IDE platform's generated protocol model JbaAgreementAcceptanceResultModel: the answer to an agreement's acceptance.
package com.jetbrains.rd.ide.model

data class JbaAgreementAcceptanceResultModel(val errorMessage: String?)
