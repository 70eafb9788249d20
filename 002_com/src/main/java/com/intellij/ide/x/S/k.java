package com.intellij.ide.x.S;

import com.intellij.ide.licensing.xc;

/**
 * The status dialog the endpoint shows once a background request has answered.
 */
final class k {
  final Q owner;
  final xc result;
  final boolean flag;
  final String message;

  k(Q owner, long key, xc result, boolean flag, String message) {
    this.owner = owner;
    this.result = result;
    this.flag = flag;
    this.message = message;
  }
}
