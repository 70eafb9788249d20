// Stand-in for the host IDE platform's IdeBundle: platform messages; without the platform's bundle a key reads as
// itself.
package com.intellij.ide;

public final class IdeBundle {
    private IdeBundle() {
    }

    public static String message(String key, Object... params) {
        return key;
    }
}
