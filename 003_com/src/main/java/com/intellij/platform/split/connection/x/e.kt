package com.intellij.platform.split.connection.x

/** The product the host runs, as the client learns it when it joins. */
class e(private val productCode: String, private val version: String, private val plugins: List<e.Plugin>,
        private val pluginLicensed: Boolean) {
  /** A plugin installed on the host. */
  class Plugin(private val id: String, private val name: String, private val productCode: String?, private val version: String) {
    fun q(): String = id

    fun y(): String = name

    fun k(): String? = productCode

    fun l(): String = version

    fun S(): String = version

    /** Whether the plugin is free. */
    fun x(): Boolean = productCode == null
  }

  /** Whether the product is licensed through one of its plugins. */
  fun x(): Boolean = pluginLicensed

  fun y(): String = productCode

  fun q(): String = version

  fun l(): List<Plugin> = plugins
}
