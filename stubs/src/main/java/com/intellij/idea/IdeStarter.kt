// Stand-in for the host IDE's default application starter: there is no IDE frame here, so it only logs that the IDE
// would open.
package com.intellij.idea

import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.diagnostic.logger

open class IdeStarter : ModernApplicationStarter() {
  override suspend fun start(args: List<String>) {
    logger<IdeStarter>().info("IDE frame would open with arguments $args")
  }
}
