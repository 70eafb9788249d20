// Stand-in for the host IDE platform's ActionRemoteBehaviorSpecification: an action that names its remote behaviour.
package com.intellij.openapi.actionSystem.remoting;

public interface ActionRemoteBehaviorSpecification {
    ActionRemoteBehavior getBehavior();
}
