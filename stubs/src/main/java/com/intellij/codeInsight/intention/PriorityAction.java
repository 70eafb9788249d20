// Stand-in for the host IDE platform's PriorityAction: an intention sorted by priority.
package com.intellij.codeInsight.intention;

public interface PriorityAction {
    Priority getPriority();

    enum Priority {
        TOP, HIGH, NORMAL, LOW, BOTTOM
    }
}
