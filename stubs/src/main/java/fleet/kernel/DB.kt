// Stand-in for the RPC kernel library's DB: a snapshot of the client's entity store, here its clock.
package fleet.kernel

import fleet.util.CompressedVectorClock

class DB(val clock: CompressedVectorClock?)
