// Stand-in for the host IDE platform's Registry: named settings; unset keys read as false and "".
package com.intellij.openapi.util.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
    private static final Map<String, String> ourValues = new ConcurrentHashMap<>();

    private Registry() {
    }

    public static boolean is(String key) {
        return Boolean.parseBoolean(ourValues.get(key));
    }

    public static String stringValue(String key) {
        return ourValues.getOrDefault(key, "");
    }

    public static void setValue(String key, String value) {
        ourValues.put(key, value);
    }
}
