package com.jetbrains.cipher.xml;

/**
 * One setting of a continuation: its id, key, type and value.
 */
public final class RemoteMessage {
  private final String id;
  private final String key;
  private final String type;
  private final String value;

  public RemoteMessage(String id, String key, String type, String value) {
    this.id = id;
    this.key = key;
    this.type = type;
    this.value = value;
  }

  public String getId() {
    return id;
  }

  public String getKey() {
    return key;
  }

  public String getType() {
    return type;
  }

  public String getValue() {
    return value;
  }
}
