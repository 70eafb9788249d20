// Stand-in for the host IDE platform's generated protocol model JbaInfoModel: account calls the host hands to the client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Property

class JbaInfoModel {
  val jbaAuthData: Property<JbaAuthDataModel?> = Property(null)
  val getServiceConfiguration: RdCall<Unit, JbaServiceConfigurationModel> = RdCall()
  val performLogin: RdCall<LoginParams, JbaLoginResultModel> = RdCall()
  val getAvailableLicenses: RdCall<GetLicensesParams, JbaLicenseListResultModel> = RdCall()
  val issueTrialLicense: RdCall<IssueTrialLicenseParams, JbaLicenseListResultModel> = RdCall()
  val issueTrialLicenseDryRun: RdCall<GetLicensesParams, JbaLicenseListResultModel> = RdCall()
  val recordAgreementAcceptance: RdCall<RecordAgreementAcceptanceParams, JbaAgreementAcceptanceResultModel> = RdCall()
}

val IProtocol.jbaInfoModel: JbaInfoModel
  get() = getOrCreateExtension(JbaInfoModel::class) { JbaInfoModel() }
