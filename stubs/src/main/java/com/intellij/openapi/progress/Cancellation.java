// Stand-in for the host IDE platform's Cancellation: a section the current job's cancellation does not interrupt.
package com.intellij.openapi.progress;

public final class Cancellation {
    private static final ThreadLocal<Integer> ourNonCancelable = ThreadLocal.withInitial(() -> 0);

    private Cancellation() {
    }

    public static AutoCloseable withNonCancelableSection() {
        ourNonCancelable.set(ourNonCancelable.get() + 1);
        return () -> ourNonCancelable.set(ourNonCancelable.get() - 1);
    }

    public static boolean isInNonCancelableSection() {
        return ourNonCancelable.get() > 0;
    }
}
