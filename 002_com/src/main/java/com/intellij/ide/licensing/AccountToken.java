package com.intellij.ide.licensing;

/**
 * The signed-in licensing account, with the flow flag its callers read and write.
 */
public class AccountToken {
  private static boolean flag;

  public static boolean getFlag() {
    return flag;
  }

  public static void setFlag(boolean value) {
    flag = value;
  }

  public static boolean isFlagged() {
    return flag;
  }

  public static void setFlagged(boolean value) {
    flag = value;
  }
}
