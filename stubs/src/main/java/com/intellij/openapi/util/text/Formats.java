// Stand-in for the host IDE platform's Formats: durations as text.
package com.intellij.openapi.util.text;

import java.time.Duration;

public final class Formats {
    private Formats() {
    }

    public static String formatDuration(long millis) {
        return Duration.ofMillis(millis).toString().substring(2).toLowerCase();
    }

    public static String formatDuration(Duration duration) {
        return formatDuration(duration.toMillis());
    }
}
