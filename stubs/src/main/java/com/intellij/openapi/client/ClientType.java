// Stand-in for the host IDE platform's ClientType: local, controller or guest client.
package com.intellij.openapi.client;

public enum ClientType {
    LOCAL, CONTROLLER, GUEST
}
