// Stand-in for the host IDE platform's ActionRemoteBehavior: where an action runs under remote development.
package com.intellij.openapi.actionSystem.remoting;

public enum ActionRemoteBehavior {
    FrontendOnly, BackendOnly, FrontendThenBackend, Duplicated
}
