// Stand-in for the RPC kernel library's TimedOutWaitingForClockException: the store did not reach a clock in time.
package fleet.kernel

class TimedOutWaitingForClockException(message: String?) : RuntimeException(message)
