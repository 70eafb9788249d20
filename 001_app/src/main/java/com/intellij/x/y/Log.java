/*
 * Holds a static factory and an array of R holders, both set once when the class first loads.
 */
package com.intellij.x.y;

import com.intellij.ide.l.R;

public final class Log {
    public static x_2 FACTORY;
    private static R[] x;

    static {
        R[] arr = new R[1];
        x_2 factory = new SimpleFactory();
        FACTORY = factory;
        x(arr);
    }

    public static void x(R[] holders) {
        Log.x = holders;
    }

    public static R[] x() {
        return x;
    }
}
