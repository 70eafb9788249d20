package com.jetbrains.cipher;

import java.lang.reflect.Method;

/**
 * One bean property: its name, type and accessors.
 */
public final class PropertyInfo {
  final String name;
  final Class<?> type;
  final Method getter;
  final Method setter;

  public PropertyInfo(int keyHigh, String name, Class<?> type, Method getter, char keyMid, char keyLow, Method setter) {
    this.name = name;
    this.type = type;
    this.getter = getter;
    this.setter = setter;
  }

  public String getName(long key) {
    return name;
  }

  public Class<?> getType() {
    return type;
  }

  public Method getGetter(long key) {
    return getter;
  }

  public Method getSetter() {
    return setter;
  }
}
