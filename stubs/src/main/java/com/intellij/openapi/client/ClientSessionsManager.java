// Stand-in for the host IDE platform's ClientSessionsManager: the registry of client sessions of the application.
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ClientSessionsManager {
    private static final List<ClientAppSession> ourSessions = new CopyOnWriteArrayList<>();

    private ClientSessionsManager() {
    }

    public static void register(ClientAppSession session) {
        ourSessions.add(session);
    }

    public static void unregister(ClientAppSession session) {
        ourSessions.remove(session);
    }

    public static List<ClientAppSession> getAppSessions(ClientKind kind) {
        return ourSessions.stream().filter(s -> s.matches(kind)).toList();
    }

    public static ClientAppSession getAppSession(ClientId clientId) {
        for (ClientAppSession session : ourSessions) {
            if (session.getClientId().equals(clientId)) return session;
        }
        return null;
    }
}
