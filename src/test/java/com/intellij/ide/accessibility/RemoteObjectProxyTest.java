package com.intellij.ide.accessibility;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RemoteObjectProxyTest {
  @Test
  void statusListenersGetTheCurrentStatusAndStateListenersEachRefreshUntilReleased() {
    RemoteObjectProxy endpoint = new RemoteObjectProxy(null, null);
    List<ConsentFlags> statuses = new ArrayList<>();
    List<Boolean> refreshes = new ArrayList<>();
    endpoint.addStatusListener(1L, statuses::add);
    endpoint.addStateListener(1L, (b, i, mid, low) -> refreshes.add(b));

    endpoint.refresh(true, 2L, null);
    endpoint.release(3L);
    endpoint.refresh(false, 4L, null);

    assertEquals(List.of(ConsentFlags.PRIVACY), statuses);
    assertEquals(List.of(true), refreshes);
  }
}
