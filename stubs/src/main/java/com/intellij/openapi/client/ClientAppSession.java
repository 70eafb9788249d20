// Stand-in for the host IDE platform's ClientAppSession: the application-level session of one client.
package com.intellij.openapi.client;

import com.intellij.codeWithMe.ClientId;
import com.intellij.openapi.components.ComponentManagerEx;

public interface ClientAppSession extends ComponentManagerEx {
    ClientId getClientId();

    ClientType getType();

    default boolean isLocal() {
        return getType() == ClientType.LOCAL;
    }

    default boolean isController() {
        return getType() == ClientType.CONTROLLER;
    }

    default boolean isGuest() {
        return getType() == ClientType.GUEST;
    }

    default boolean isRemote() {
        return !isLocal();
    }

    default boolean matches(ClientKind kind) {
        switch (kind) {
            case LOCAL: return isLocal();
            case CONTROLLER: return isController();
            case GUEST: return isGuest();
            case REMOTE: return isRemote();
            default: return true;
        }
    }
}
