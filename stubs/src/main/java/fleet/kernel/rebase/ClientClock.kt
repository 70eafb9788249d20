// Stand-in for the RPC kernel library's client clock of a store.
package fleet.kernel.rebase

import fleet.kernel.DB

fun getClientClock(db: DB): VectorClock? = db.clock?.let { VectorClock(it) }
