// Stand-in for the host IDE platform's Presentation: text, visibility and client properties of an action; tells
// its listeners of changes.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.util.Key;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;
import javax.swing.Icon;

public class Presentation implements Cloneable {
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
    private Map<Key<?>, Object> clientProperties = new HashMap<>();
    private String text;
    private boolean enabled = true;
    private boolean visible = true;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        String old = this.text;
        this.text = text;
        changeSupport.firePropertyChange("text", old, text);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        boolean old = this.enabled;
        this.enabled = enabled;
        changeSupport.firePropertyChange("enabled", old, enabled);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        boolean old = this.visible;
        this.visible = visible;
        changeSupport.firePropertyChange("visible", old, visible);
    }

    @SuppressWarnings("unchecked")
    public <T> T getClientProperty(Key<T> key) {
        return (T) clientProperties.get(key);
    }

    public <T> void putClientProperty(Key<T> key, T value) {
        clientProperties.put(key, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    private Icon icon;

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        Icon old = this.icon;
        this.icon = icon;
        changeSupport.firePropertyChange("icon", old, icon);
    }

    public void copyFrom(Presentation other) {
        setText(other.text);
        setIcon(other.icon);
        setEnabled(other.enabled);
        setVisible(other.visible);
        clientProperties.putAll(other.clientProperties);
    }

    public boolean isEnabledAndVisible() {
        return enabled && visible;
    }

    public void setEnabledAndVisible(boolean value) {
        setEnabled(value);
        setVisible(value);
    }

    @Override
    public Presentation clone() {
        try {
            Presentation copy = (Presentation) super.clone();
            copy.changeSupport = new PropertyChangeSupport(copy);
            copy.clientProperties = new HashMap<>(clientProperties);
            return copy;
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
