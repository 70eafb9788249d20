// Stand-in for the host IDE platform's ActionManager: the registry of actions by id; actions registered in the plugin
// descriptor (<action id="..." class="..."/>) are created on first use; performs an action on request.
package com.intellij.openapi.actionSystem;

import com.intellij.ide.plugins.PluginXml;
import org.w3c.dom.Element;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {
    private static final ActionManager INSTANCE = new ActionManager();
    private final Map<String, AnAction> actions = new ConcurrentHashMap<>();
    private final Map<AnAction, String> ids = new ConcurrentHashMap<>();

    public static ActionManager getInstance() {
        return INSTANCE;
    }

    public void registerAction(String id, AnAction action) {
        actions.put(id, action);
        ids.put(action, id);
    }

    public void unregisterAction(String id) {
        AnAction action = actions.remove(id);
        if (action != null) ids.remove(action);
    }

    public AnAction getAction(String id) {
        AnAction action = actions.get(id);
        if (action != null) return action;
        Element element = PluginXml.getInstance().find("action", "id", id);
        if (element == null) return null;
        try {
            action = (AnAction) Class.forName(element.getAttribute("class")).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create action " + id, e);
        }
        registerAction(id, action);
        return action;
    }

    public String getId(AnAction action) {
        return ids.get(action);
    }

    public Set<String> getActionIds() {
        return actions.keySet();
    }

    public void tryToExecute(AnAction action, InputEvent inputEvent, Component contextComponent, String place, boolean now) {
        action.actionPerformed(new AnActionEvent(place));
    }
}
