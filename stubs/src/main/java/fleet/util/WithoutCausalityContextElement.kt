// Stand-in for the RPC kernel library's WithoutCausalityContextElement: marks calls that carry no causality data.
package fleet.util

import kotlin.coroutines.CoroutineContext

object WithoutCausalityContextElement : CoroutineContext.Element, CoroutineContext.Key<WithoutCausalityContextElement> {
  override val key: CoroutineContext.Key<*> get() = this
}
