package com.intellij.cwm.frontend.users

import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.thinclient.unattendedHost.UnattendedHostSessionModel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class KickUserActionTest {
  @Test
  fun `the kick action names the user it removes`() {
    val action = createKickAction(UnattendedHostSessionModel(), RdUserModel(RdUserId("guest-1"), "Ann", 0))
    assertEquals("Remove Ann from the Session", action.templateText)
  }
}
