// Stand-in for the host IDE platform's ClientSessionsUtil: runs code for each client session of a kind.
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;
import com.intellij.openapi.application.Application;

import java.util.function.Consumer;

public final class ClientSessionsUtil {
    private ClientSessionsUtil() {
    }

    public static void forEachSession(Application application, ClientKind kind, Consumer<ClientAppSession> action) {
        for (ClientAppSession session : ClientSessionsManager.getAppSessions(kind)) {
            ClientId.withClientId(session.getClientId(), () -> {
                action.accept(session);
                return null;
            });
        }
    }
}
