// Stand-in for the host IDE platform's ActionManager: the actions registered in the plugin descriptor
// (<action id="..." class="..."/>), created on first use, and performed on request.
package com.intellij.openapi.actionSystem;

import com.intellij.ide.plugins.PluginXml;
import org.w3c.dom.Element;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {
    private static final ActionManager INSTANCE = new ActionManager();
    private final Map<String, AnAction> actions = new ConcurrentHashMap<>();

    public static ActionManager getInstance() {
        return INSTANCE;
    }

    public AnAction getAction(String id) {
        return actions.computeIfAbsent(id, key -> {
            Element element = PluginXml.getInstance().find("action", "id", key);
            if (element == null) return null;
            try {
                return (AnAction) Class.forName(element.getAttribute("class")).getDeclaredConstructor().newInstance();
            }
            catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create action " + key, e);
            }
        });
    }

    public void tryToExecute(AnAction action, InputEvent inputEvent, Component contextComponent, String place, boolean now) {
        action.actionPerformed(new AnActionEvent(place));
    }
}
