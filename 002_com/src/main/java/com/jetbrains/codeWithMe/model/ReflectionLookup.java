package com.jetbrains.codeWithMe.model;

import app.reflect.MemberResolver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective member lookup under the names its callers use; the lookup itself is
 * {@link MemberResolver}.
 */
public final class ReflectionLookup {
    private ReflectionLookup() {
    }

    public static Method method(long key, long seed) {
        return MemberResolver.getMethod(key, seed);
    }

    public static Field field(long key, long seed) {
        return MemberResolver.getField(key, seed);
    }

    public static Object[] args(Object... args) {
        return args;
    }

    public static Object[] noArgs() {
        return MemberResolver.noParms();
    }
}
