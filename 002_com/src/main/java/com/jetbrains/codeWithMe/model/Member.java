package com.jetbrains.codeWithMe.model;

import app.reflect.MemberResolver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective member lookup under the names its callers use; the lookup itself is
 * {@link MemberResolver}.
 */
public final class Member {
    private Member() {
    }

    public static Method getMethod(long key, long seed) {
        return MemberResolver.getMethod(key, seed);
    }

    public static Field getField(long key, long seed) {
        return MemberResolver.getField(key, seed);
    }

    public static Object[] args(Object... args) {
        return args;
    }
}
