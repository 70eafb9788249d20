package com.jetbrains.codeWithMe.model

import java.lang.reflect.Field
import java.lang.reflect.Method

/** The reflective member lookup under its short name; hands on to [ReflectiveCalls]. */
object s {
  @JvmStatic
  fun a(vararg args: Any?): Array<Any?> = ReflectiveCalls.args(*args)

  @JvmStatic
  fun d(): Array<Any?> = ReflectiveCalls.noArgs()

  @JvmStatic
  fun d(key: Long, seed: Long): Method = ReflectiveCalls.method(key, seed)

  @JvmStatic
  fun c(key: Long, seed: Long): Field = ReflectiveCalls.field(key, seed)
}
