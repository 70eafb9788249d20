package com.intellij.ide.accessibility;

import com.jetbrains.codeWithMe.model.ReflectUtil;

final class RunnableInvoker implements DeferredAction {
  final ConsentPanel consentPanel;

  RunnableInvoker(ConsentPanel consentPanel) {this.consentPanel = consentPanel;}

  @Override
  public void runPending(boolean b, int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long)keyHigh << 32 | ((long)keyMid << 48) >>> 32 | ((long)keyLow << 48) >>> 48;
      Object owner = ReflectUtil.findField(3708612633127501698L, key).get(this);
      ((Runnable)ReflectUtil.findField(3752435406291352391L, key).get(owner)).run();
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // rethrows any throwable without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
