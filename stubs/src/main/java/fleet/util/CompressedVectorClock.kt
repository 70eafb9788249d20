// Stand-in for the RPC kernel library's CompressedVectorClock: a vector clock, replica to time.
package fleet.util

import kotlinx.serialization.Serializable

@Serializable
data class CompressedVectorClock(val clock: Map<Int, Long>)
