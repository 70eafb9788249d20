package com.intellij.ide.licensing;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class SessionDescriptorTypesTest {
  @Test
  void theRegistryAndTheDescriptorsTheClientSessionMakesHaveTheTypesItCastsTo() {
    assertTrue(xI.class.isAssignableFrom(com.intellij.ide.x.k.xI.class));
    assertTrue(com.intellij.ide.x.k.xL.class.isAssignableFrom(x2.class));
    assertTrue(com.intellij.ide.x.k.xL.class.isAssignableFrom(xE.class));
  }
}
