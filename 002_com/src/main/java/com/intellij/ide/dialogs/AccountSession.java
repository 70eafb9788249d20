package com.intellij.ide.dialogs;

/**
 * The signed-in account: its id, login, e-mail and display name.
 */
public final class AccountSession implements xv {
  private final String id;
  private final String loginName;
  private final String email;
  private final String presentableName;

  public AccountSession(String id, String loginName, String email, String presentableName) {
    this.id = id;
    this.loginName = loginName;
    this.email = email;
    this.presentableName = presentableName;
  }

  public String getId() {
    return id;
  }

  public String getLoginName(int keyHigh, char keyMid, char keyLow) {
    return loginName;
  }

  public String getEmail(int keyHigh, char keyMid, char keyLow) {
    return email;
  }

  public String getPresentableName(int keyHigh, char keyMid, char keyLow) {
    return presentableName;
  }
}
