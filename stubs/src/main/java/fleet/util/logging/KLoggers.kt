// Stand-in for the RPC kernel library's KLoggers: Kotlin loggers over the platform logger.
package fleet.util.logging

import com.intellij.openapi.diagnostic.Logger
import kotlin.reflect.KClass

class KLogger(val delegate: Logger) {
  inline fun trace(message: () -> Any?) {
    if (delegate.isTraceEnabled) delegate.trace(message().toString())
  }

  inline fun warn(t: Throwable, message: () -> Any?) {
    delegate.warn(message().toString(), t)
  }
}

object KLoggers {
  fun logger(owner: KClass<*>): KLogger = KLogger(Logger.getInstance(owner.java))
}
