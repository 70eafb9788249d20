// Stand-in for the host IDE platform's JBAccountInfoService types: the vendor account's user, sign-in and licence
// answers, and the auth-state topic.
package com.intellij.ui

import com.intellij.util.messages.Topic
import java.time.Instant

interface JBAccountInfoService {
  data class JBAData(val id: String, val loginName: String?, val email: String?, val presentableName: String?)

  data class JbaServiceConfiguration(
    val accountUrl: String?,
    val oauthUrl: String? = null,
    val clientId: String? = null,
    val providers: List<JbaOAuthProvider> = emptyList(),
  )

  data class JbaOAuthProvider(val id: String?, val presentableName: String?, val icon: String?, val darkIcon: String?)

  enum class LicenseKind { TRIAL, FREE, STANDARD }

  enum class LicenseeType { COMPANY, INDIVIDUAL, STUDENT, CLASSROOM, UNKNOWN }

  enum class LicensePack { ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT, NONE }

  data class JbaLicense(
    val licenseId: String?,
    val licensedTo: String?,
    val kind: LicenseKind?,
    val licenseeType: LicenseeType?,
    val pack: LicensePack?,
    val productCode: String?,
    val expiresOn: Instant?,
  )

  enum class LoginMode { AUTO, BROWSER, TOKEN }

  sealed class LoginResult {
    data class LoginSuccessful(val jbaUser: JBAData) : LoginResult()
    data class LoginFailed(val errorMessage: String) : LoginResult()
  }

  /** The licences are the account's [JbaLicense] records, or their ids where a protocol model carries only those. */
  sealed class LicenseListResult {
    data class LicenseList(val licenses: List<Any>) : LicenseListResult()
    data class LoadFailed(val errorMessage: String) : LicenseListResult()
  }

  sealed class AgreementAcceptanceResult {
    object Success : AgreementAcceptanceResult()
    data class Failure(val errorMessage: String) : AgreementAcceptanceResult()
  }

  interface AuthStateListener {
    fun authStateChanged(data: JBAData?)

    companion object {
      @JvmField
      val TOPIC: Topic<AuthStateListener> = Topic(AuthStateListener::class.java)
    }
  }

  @Throws(java.io.IOException::class)
  fun getServiceConfiguration(): JbaServiceConfiguration

  /** The licences read from [source], the licensing library's own account source. */
  fun getAvailableLicenses(source: com.intellij.ide.licensing.model.LicenseSource): LicenseListResult.LicenseList

  fun authStateChanged(data: JBAData?)
}
