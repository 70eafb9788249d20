package com.jetbrains.cipher;

/**
 * A sign-in provider as the account service describes it: id, display name and icons.
 */
public class RemoteMessage implements V {
  private final String id;
  private final String displayName;
  private final String icon;
  private final String darkIcon;

  public RemoteMessage(String id, String displayName, String icon, String darkIcon) {
    this.id = id;
    this.displayName = displayName;
    this.icon = icon;
    this.darkIcon = darkIcon;
  }

  public String getId(long key) {
    return id;
  }

  public String getDisplayName(int keyHigh, char keyMid, char keyLow) {
    return displayName;
  }

  public String getIcon(long key) {
    return icon;
  }

  public String getDarkIcon(int keyHigh, char keyMid, char keyLow) {
    return darkIcon;
  }
}
