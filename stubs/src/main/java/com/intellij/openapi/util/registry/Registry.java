// Stand-in for the host IDE platform's Registry: tuning keys read from system properties, unset keys read as unset.
package com.intellij.openapi.util.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
    private static final Map<String, RegistryValue> values = new ConcurrentHashMap<>();

    private Registry() {
    }

    public static RegistryValue get(String key) {
        return values.computeIfAbsent(key, k -> new RegistryValue(k, System.getProperty(k)));
    }

    public static boolean is(String key) {
        return get(key).asBoolean();
    }

    public static boolean is(String key, boolean defaultValue) {
        String value = get(key).asString();
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static int intValue(String key, int defaultValue, int minValue, int maxValue) {
        String value = get(key).asString();
        if (value == null) return defaultValue;
        int result = get(key).asInteger();
        return Math.max(minValue, Math.min(maxValue, result));
    }

    public static String stringValue(String key) {
        String value = get(key).asString();
        return value == null ? "" : value;
    }

    public static void setValue(String key, String value) {
        values.put(key, new RegistryValue(key, value));
    }
}
