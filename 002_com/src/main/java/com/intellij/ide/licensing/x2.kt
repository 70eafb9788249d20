package com.intellij.ide.licensing

import com.intellij.ide.licensing2.y
import com.intellij.ide.x.f
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.function.BiConsumer

/** The licensing descriptor of a remote product licensed through one of its plugins. */
class x2(
  val platformProduct: f,
  val pluginLicensed: Boolean,
  val productVersion: String,
  val backendPlugins: List<y>,
  val licenseServerUrl: String,
  val defaultProject: CompletableFuture<*>,
  val onLicenseChecked: BiConsumer<Any, Boolean>,
  val onLicensingFacadeChanged: BiConsumer<Any, Any>,
  val key: Long,
  val configDir: File,
) : xL()
