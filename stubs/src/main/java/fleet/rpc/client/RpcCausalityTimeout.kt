// Stand-in for the RPC kernel library's RpcCausalityTimeout: a result came with a clock the client did not reach in time.
package fleet.rpc.client

class RpcCausalityTimeout(message: String, cause: Throwable?) : RuntimeException(message, cause)
