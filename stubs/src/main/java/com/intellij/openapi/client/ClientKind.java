// Stand-in for the host IDE platform's ClientKind: which client sessions a lookup covers.
package com.intellij.openapi.client;

public enum ClientKind {
    LOCAL, CONTROLLER, GUEST, REMOTE, ALL
}
