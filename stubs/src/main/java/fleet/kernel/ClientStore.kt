// Stand-in for the RPC kernel library's client entity store: one in-memory clock.
package fleet.kernel

import fleet.util.CompressedVectorClock

object ClientStore {
  @Volatile
  var clock: CompressedVectorClock? = null
}
