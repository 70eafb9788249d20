package com.intellij.ide.licensing

import com.intellij.ide.licensing2.y
import com.intellij.ide.x.f
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.function.BiConsumer

/** The licensing descriptor of a remote product. */
class xE(
  val keyHigh: Int,
  val platformProduct: f,
  val productPlugins: List<*>,
  val pluginLicensed: Boolean,
  val productVersion: String,
  val hostPlugins: List<*>,
  val backendPlugins: List<y>,
  val licenseServerUrl: String,
  val defaultProject: CompletableFuture<*>,
  val onLicenseChecked: BiConsumer<Any, Boolean>,
  val onLicensingFacadeChanged: BiConsumer<Any, Any>,
  val keyMiddle: Char,
  val keyLow: Char,
  val configDir: File,
) : xL()
