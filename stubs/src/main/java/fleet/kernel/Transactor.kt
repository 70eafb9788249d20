// Stand-in for the RPC kernel library's Transactor: the coroutine-context element of the client's entity store.
package fleet.kernel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class Transactor : AbstractCoroutineContextElement(Transactor) {
  companion object Key : CoroutineContext.Key<Transactor>
}
