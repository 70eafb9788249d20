package com.intellij.ide.x.k;

import com.intellij.ide.x.G;

/**
 * A licensing handler of the service, seen through its dialog bridge.
 */
final class li implements G {
  final xI service;
  final com.intellij.ide.x.q.xL bridge;

  li(xI service, com.intellij.ide.x.q.xL bridge) {
    this.service = service;
    this.bridge = bridge;
  }
}
