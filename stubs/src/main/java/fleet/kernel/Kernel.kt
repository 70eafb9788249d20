// Stand-in for the RPC kernel library's store accessors: the current store, and waiting for a clock.
package fleet.kernel

import fleet.util.CompressedVectorClock

fun db(): DB = DB(ClientStore.clock)

/** Returns once the store has seen every entry of the clock; the in-memory store has seen what it holds. */
suspend fun await(clock: CompressedVectorClock) {
  val current = ClientStore.clock?.clock.orEmpty()
  if (clock.clock.any { (replica, time) -> (current[replica] ?: 0) < time }) throw TimedOutWaitingForClockException(clock.toString())
}
