/*
 * Declares an empty singleton object that holds no members.
 */
package com.intellij.platform.split.connection.reconnect

object ConnectionConstants
