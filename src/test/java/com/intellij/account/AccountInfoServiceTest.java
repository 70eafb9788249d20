package com.intellij.account;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

class AccountInfoServiceTest {
  @Test
  void theApplicationHandsOutTheAccountServiceRegisteredInTheDescriptor() {
    JBAccountInfoService service = ApplicationManager.getApplication().getService(JBAccountInfoService.class);
    assertInstanceOf(AccountInfoService.class, service);
  }
}
