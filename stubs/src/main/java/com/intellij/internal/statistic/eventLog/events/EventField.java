// Stand-in for the host IDE platform's EventField: a field of a usage event.
package com.intellij.internal.statistic.eventLog.events;

public class EventField<T> {
}
