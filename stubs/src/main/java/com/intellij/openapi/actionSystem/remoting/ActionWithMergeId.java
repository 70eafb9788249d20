// Stand-in for the host IDE platform's ActionWithMergeId: an action known to the frontend under a shared id.
package com.intellij.openapi.actionSystem.remoting;

public interface ActionWithMergeId {
    String getMergeId();
}
