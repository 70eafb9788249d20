// Stand-in for the RPC kernel library's VectorClock: a store's clock, which compresses for the wire.
package fleet.kernel.rebase

import fleet.util.CompressedVectorClock

class VectorClock(private val value: CompressedVectorClock) {
  fun compressed(): CompressedVectorClock = value
}
