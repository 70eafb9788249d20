// Stand-in for the RPC kernel library's client clock of a store.
package fleet.kernel.rebase

import fleet.kernel.DB
import fleet.util.CompressedVectorClock

class VectorClock(private val value: CompressedVectorClock) {
  fun compressed(): CompressedVectorClock = value
}

fun getClientClock(db: DB): VectorClock? = db.clock?.let { VectorClock(it) }
