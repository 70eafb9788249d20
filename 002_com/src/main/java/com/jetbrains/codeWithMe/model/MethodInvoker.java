package com.jetbrains.codeWithMe.model;

import app.reflect.MemberResolver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective member lookup under the names its callers use; the lookup itself is
 * {@link MemberResolver}.
 */
public final class MethodInvoker {
    private MethodInvoker() {
    }

    public static Method method(long key, long seed) {
        return MemberResolver.getMethod(key, seed);
    }

    public static Method lookup(long key, long seed) {
        return MemberResolver.getMethod(key, seed);
    }

    public static Method resolve(long key, long seed) {
        return MemberResolver.getMethod(key, seed);
    }

    public static Method findMethod(long key, long seed) {
        return MemberResolver.getMethod(key, seed);
    }

    public static Method resolveMethod(long key, long seed) {
        return MemberResolver.getMethod(key, seed);
    }

    public static Method d(long key, long seed) {
        return MemberResolver.getMethod(key, seed);
    }

    public static Field field(long key, long seed) {
        return MemberResolver.getField(key, seed);
    }

    public static Field findField(long key, long seed) {
        return MemberResolver.getField(key, seed);
    }

    public static Field resolveField(long key, long seed) {
        return MemberResolver.getField(key, seed);
    }

    public static Field c(long key, long seed) {
        return MemberResolver.getField(key, seed);
    }

    public static Object[] args(Object... args) {
        return args;
    }

    public static Object[] pack(Object... args) {
        return args;
    }

    public static Object[] packArgs(Object... args) {
        return args;
    }

    public static Object[] packArguments(Object... args) {
        return args;
    }

    public static Object[] a(Object... args) {
        return args;
    }

    public static Object[] noArgs() {
        return MemberResolver.noParms();
    }

    public static Object[] emptyArgs() {
        return MemberResolver.noParms();
    }

    public static Object[] d() {
        return MemberResolver.noParms();
    }
}
