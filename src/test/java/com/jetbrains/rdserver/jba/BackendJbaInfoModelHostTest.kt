package com.jetbrains.rdserver.jba

import com.intellij.codeWithMe.ClientId
import com.intellij.ui.JBAccountInfoService
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.JbaAuthDataModel
import com.jetbrains.rd.ide.model.JbaLicenseListResultModel
import com.jetbrains.rd.ide.model.JbaLoginModeModel
import com.jetbrains.rd.ide.model.JbaLoginResultModel
import com.jetbrains.rd.ide.model.JbaUserModel
import com.jetbrains.rd.ide.model.jbaInfoModel
import com.jetbrains.rdserver.core.RemoteAppSessionImpl
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class BackendJbaInfoModelHostTest {
  private val protocol = Protocol("guest")
  private val session = RemoteAppSessionImpl(ClientId("guest"), "guest", protocol, false)
  private val clientModel = protocol.jbaInfoModel

  @Test
  fun `account calls are answered by the client`() = runBlocking {
    clientModel.performLogin.set { _, params ->
      val user = JbaUserModel("42", "login", null, params.authProviderId)
      RdTask<JbaLoginResultModel>().apply { set(JbaLoginResultModel(user.takeIf { params.loginMode == JbaLoginModeModel.BROWSER }, "refused")) }
    }
    clientModel.getAvailableLicenses.set { _, params ->
      RdTask<JbaLicenseListResultModel>().apply { set(JbaLicenseListResultModel(listOf(params.productCode + "-1"), null)) }
    }
    val host = BackendJbaInfoModelHost.getInstance(session)

    val login = host.performLogin(JBAccountInfoService.LoginMode.BROWSER, "provider")
    assertEquals(JBAccountInfoService.LoginResult.LoginSuccessful(JBAccountInfoService.JBAData("42", "login", null, "provider")), login)
    assertEquals(JBAccountInfoService.LoginResult.LoginFailed("refused"), host.performLogin(JBAccountInfoService.LoginMode.TOKEN, null))
    assertEquals(JBAccountInfoService.LicenseListResult.LicenseList(listOf("XY-1")), host.getAvailableLicenses("XY"))
  }

  @Test
  fun `the account user and token follow the client's sign-in data`() {
    val host = BackendJbaInfoModelHost.getInstance(session)
    assertNull(host.idToken.value)
    clientModel.jbaAuthData.set(JbaAuthDataModel(JbaUserModel("7", "user", "user@example.invalid", "User"), "token"))
    assertEquals("token", host.idToken.value)
    assertEquals("7", host.userData.value?.id)
  }
}
