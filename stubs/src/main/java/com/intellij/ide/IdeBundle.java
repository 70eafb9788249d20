// Stand-in for the host IDE platform's IdeBundle: message texts by key; without the platform's texts it answers the
// key with its parameters.
package com.intellij.ide;

import java.util.Arrays;

public final class IdeBundle {
    private IdeBundle() {
    }

    public static String message(String key, Object... params) {
        return params.length == 0 ? key : key + " " + Arrays.toString(params);
    }
}
