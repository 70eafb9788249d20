// Stand-in for the host IDE platform's ActionManager: the registry of actions by id.
package com.intellij.openapi.actionSystem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {
    private static final ActionManager ourInstance = new ActionManager();
    private final Map<String, AnAction> actions = new ConcurrentHashMap<>();
    private final Map<AnAction, String> ids = new ConcurrentHashMap<>();

    public static ActionManager getInstance() {
        return ourInstance;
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
        return actions.get(id);
    }

    public String getId(AnAction action) {
        return ids.get(action);
    }

    public java.util.Set<String> getActionIds() {
        return actions.keySet();
    }
}
