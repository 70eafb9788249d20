// Stand-in for the host IDE platform's Presentation: an action's text, icon and client properties.
package com.intellij.openapi.actionSystem;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;
import javax.swing.Icon;

public class Presentation implements Cloneable {
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private Map<Object, Object> clientProperties = new HashMap<>();
    private String text;
    private Icon icon;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        String old = this.text;
        this.text = text;
        changes.firePropertyChange("text", old, text);
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        Icon old = this.icon;
        this.icon = icon;
        changes.firePropertyChange("icon", old, icon);
    }

    public Object getClientProperty(Object key) {
        return clientProperties.get(key);
    }

    public void putClientProperty(Object key, Object value) {
        Object old = clientProperties.put(key, value);
        changes.firePropertyChange(key.toString(), old, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    public void copyFrom(Presentation other) {
        setText(other.text);
        setIcon(other.icon);
        clientProperties.putAll(other.clientProperties);
    }

    @Override
    public Presentation clone() {
        Presentation copy = new Presentation();
        copy.text = text;
        copy.icon = icon;
        copy.clientProperties = new HashMap<>(clientProperties);
        return copy;
    }
}
