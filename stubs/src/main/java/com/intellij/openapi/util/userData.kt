// Stand-in for the host IDE platform's user-data helpers for Kotlin callers.
package com.intellij.openapi.util

fun <T> UserDataHolder.removeUserData(key: Key<T>): T? = getUserData(key).also { putUserData(key, null) }
