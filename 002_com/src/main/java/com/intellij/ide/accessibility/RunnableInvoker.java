package com.intellij.ide.accessibility;

import com.jetbrains.codeWithMe.model.ReflectUtil;

final class RunnableInvoker implements DeferredAction {
  final ConsentPanel consentPanel;

  RunnableInvoker(ConsentPanel consentPanel) {this.consentPanel = consentPanel;}

  @Override
  public void runPending(boolean b, int i, char mid, char low) {
    try {
      long l = (long)i << 32 | ((long)mid << 48) >>> 32 | ((long)low << 48) >>> 48;
      Object owner = ReflectUtil.findField(3708612633127501698L, l).get(this);
      ((Runnable)ReflectUtil.findField(3752435406291352391L, l).get(owner)).run();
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
