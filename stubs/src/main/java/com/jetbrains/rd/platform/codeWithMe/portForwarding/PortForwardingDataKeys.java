// Stand-in for the host IDE platform's PortForwardingDataKeys: data keys of port-forwarding actions.
package com.jetbrains.rd.platform.codeWithMe.portForwarding;

import com.intellij.openapi.actionSystem.DataKey;

public final class PortForwardingDataKeys {
    public static final DataKey<Suggestion> SUGGESTION = DataKey.create("PortForwardingSuggestion");

    private PortForwardingDataKeys() {
    }
}
