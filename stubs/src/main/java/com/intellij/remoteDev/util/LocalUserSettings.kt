// Stand-in for the host IDE platform's LocalUserSettings: the local user's name shown to others, kept in memory.
package com.intellij.remoteDev.util

object LocalUserSettings {
  @Volatile
  private var name: String = System.getProperty("user.name")

  @JvmStatic
  fun getUserName(): String = name

  @JvmStatic
  fun setUserName(name: String) {
    this.name = name
  }
}
