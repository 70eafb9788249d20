// Stand-in for the host IDE platform's RegistryValue: one tuning key, held in memory as text.
package com.intellij.openapi.util.registry;

import com.intellij.openapi.Disposable;
import java.awt.Color;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegistryValue {
    private final String key;
    private volatile String value;
    private final List<RegistryValueListener> listeners = new CopyOnWriteArrayList<>();

    RegistryValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        return Boolean.parseBoolean(value);
    }

    public int asInteger() {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e) {
            return 0;
        }
    }

    public Color asColor(Color defaultValue) {
        try {
            return value == null ? defaultValue : Color.decode(value.trim());
        }
        catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void setValue(String newValue) {
        value = newValue;
        for (RegistryValueListener listener : listeners) listener.afterValueChanged(this);
    }

    // The listener is dropped when the given disposable is disposed; the stand-in keeps it for the session.
    public void addListener(RegistryValueListener listener, Disposable parent) {
        listeners.add(listener);
    }
}
