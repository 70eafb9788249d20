package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Method;

/**
 * The reflective member lookup under the name the licensing code uses; it hands on to {@link ReflectiveCalls}.
 */
public final class ReflectionTable {
    private ReflectionTable() {
    }

    public static Method method(long key, long seed) {
        return ReflectiveCalls.method(key, seed);
    }

    public static Object[] args(Object... args) {
        return ReflectiveCalls.args(args);
    }

    public static Object[] noArgs() {
        return ReflectiveCalls.noArgs();
    }
}
