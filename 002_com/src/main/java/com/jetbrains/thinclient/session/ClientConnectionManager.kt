/*
 * Connects a thin-client session to its host and reconnects it when the wire drops. runConnection
 * builds the wire and transport, opens a session, joins it, waits for the wire to leave
 * WireInactive and then confirms the connection. collectConnectionInfo runs one attempt on the IO
 * dispatcher and another for every signal that onWireStateChanged puts on wireStateEvents; each
 * attempt takes a fresh lifetime from lifetimes. Log text is put together from strings that the
 * companion object rebuilds from packed tables and caches per slot.
 */
package com.jetbrains.thinclient.session

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.l.k.x.WireSession
import com.intellij.platform.split.connection.l.k.x.clientWire
import com.intellij.platform.split.connection.l.x.x.EventLoopProvider
import com.intellij.platform.split.connection.l.x.ClientJoin
import com.intellij.platform.split.connection.l.x.JoinRefused
import com.intellij.platform.split.connection.l.x.JoinAccepted
import com.intellij.platform.split.connection.l.ClientConnectionState
import com.intellij.platform.split.connection.l.WireState
import com.intellij.platform.split.connection.l.WireInactive
import com.intellij.platform.split.connection.l.WireFailed
import com.intellij.platform.split.connection.l.WireClosed
import com.intellij.platform.split.connection.l.WireJoined
import com.intellij.platform.split.connection.l.WireLost
import com.intellij.platform.split.connection.x.ConnectionType
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.link.remDevLinkFlowType
import com.jetbrains.thinclient.session.errors.ReconnectFailure
import com.jetbrains.thinclient.session.errors.WireStateFailure
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class ClientConnectionManager(private val context: SessionContext) {
    /**
     * Each connection attempt takes next() from here, which ends the lifetime handed to the
     * previous attempt, so its wire and transport are torn down before the new ones run.
     */
    internal val lifetimes: SequentialLifetimes = SequentialLifetimes(context.lifetime)
    private val connectionState: ClientConnectionState = context.connectionState
    private val clientName: String = context.connectionState.x()
    private val clientId: ClientId = context.connectionState.x()
    private val sessionId: String = context.session.sessionId
    /**
     * With replay = 1 and DROP_OLDEST, tryEmit never suspends or fails and at most one signal is
     * pending. If two state changes arrive before the collector resumes, only one reconnect
     * follows. A collector that starts late still receives the last signal.
     */
    private val wireStateEvents: MutableSharedFlow<Unit> =
        MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private fun isActiveState(state: WireState): Boolean {
        return state != WireInactive
    }

    fun getContext(): SessionContext {
        return this.context
    }

    internal fun session(): SessionContext = context

    internal fun log(log: Logger, message: String, cause: Throwable? = null) = logMessage(log, message, cause)

    internal fun logReconnection(reconnectionDuration: Duration) = logReconnectionSucceeded(reconnectionDuration)

    /**
     * Puts clientName between two recovered fragments ahead of the caller's message, so every line
     * can be traced to this client.
     */
    private fun logMessage(log: Logger, message: String, cause: Throwable? = null) {
        val salt = 21844724541739L.toInt()
        logger.info(
            decrypt(520872180 - 24344, -520872180 - 795, salt) + this.clientName +
                decrypt(520872180 - 24341, 520872180 - 17064, salt) + message,
            cause
        )
    }

    companion object {
        // Substitution table used to derive the first key of each packed string.
        private val SUBSTITUTION_TABLE = intArrayOf(
            146, 248, 162, 195, 98, 111, 8, 33, 49, 27, 128, 7, 87, 36, 85, 207,
            22, 229, 99, 42, 124, 176, 216, 106, 126, 187, 70, 11, 170, 39, 125, 230,
            190, 173, 38, 237, 144, 53, 245, 239, 121, 134, 163, 117, 89, 127, 174, 139,
            233, 175, 28, 71, 5, 4, 81, 160, 244, 212, 202, 6, 83, 209, 65, 62,
            180, 40, 156, 236, 113, 210, 253, 172, 169, 188, 166, 57, 90, 2, 149, 15,
            225, 96, 72, 108, 37, 84, 122, 249, 123, 19, 194, 13, 115, 21, 101, 31,
            145, 23, 32, 55, 104, 29, 168, 182, 214, 20, 167, 235, 231, 52, 136, 203,
            63, 150, 26, 137, 252, 183, 97, 112, 16, 204, 60, 18, 73, 254, 221, 189,
            68, 116, 129, 135, 50, 17, 69, 56, 51, 155, 238, 131, 208, 179, 34, 165,
            247, 255, 200, 243, 59, 25, 246, 219, 12, 94, 48, 79, 224, 206, 44, 92,
            109, 251, 120, 151, 80, 67, 46, 118, 30, 148, 82, 192, 211, 157, 197, 75,
            24, 77, 114, 218, 196, 35, 1, 177, 3, 54, 76, 91, 9, 185, 215, 132,
            223, 130, 45, 159, 138, 240, 199, 133, 158, 178, 107, 105, 74, 217, 100, 213,
            64, 119, 153, 191, 228, 10, 93, 226, 222, 186, 43, 161, 220, 205, 181, 232,
            110, 227, 164, 142, 250, 184, 14, 201, 66, 234, 58, 86, 41, 152, 141, 47,
            171, 78, 140, 103, 241, 198, 61, 193, 102, 154, 0, 95, 242, 143, 88, 147
        )

        private val encryptedStrings: Array<String?> = unpackStrings()
        private val decryptedStrings: Array<String?> = arrayOfNulls(19)

        internal val logger: Logger = Logger.getInstance(ClientConnectionManager.Companion::class.java)

        /**
         * Fills a 19-slot table in two passes; the second pass starts at the slot count returned
         * by the first, so the two tables occupy consecutive slots.
         */
        private fun unpackStrings(): Array<String?> {
            val strings = arrayOfNulls<String>(19)
            val count = unpackTable("", 10, 36, strings, 0)
            unpackTable("", 5, 20, strings, count)
            return strings
        }

        // Each entry is prefixed by its length, except the first one whose length is given.
        private fun unpackTable(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
            val masks = intArrayOf(88, 34, 113, 26, 51, 125, 85)
            var count = start
            var length = firstLength
            var offset = -1
            while (true) {
                offset++
                val chars = packed.substring(offset, offset + length).toCharArray()
                var position = 0
                do {
                    // The mask cycles every 7 positions. For example, with key 36 the character at
                    // position 8 uses masks[1] = 34, so it is XORed with 36 xor 34 = 6.
                    chars[position] = (chars[position].code xor (key xor masks[position % 7])).toChar()
                    position++
                } while (position < chars.size)
                target[count++] = String(chars).intern()
                offset += length
                // Stops once the offset reaches or passes the end of the packed text and returns
                // the next free slot, which becomes the start for a following table.
                if (offset >= packed.length) {
                    return count
                }
                length = packed[offset].code
            }
        }

        private fun decrypt(id: Int, seed: Int, salt: Int): String {
            // Slot selection is masked to 16 bits, but the result must still fall in 0..18, and
            // that slot must be filled, or the lookup below fails.
            val index = (id xor salt xor 0x68f6) and 0xffff
            // Each slot is rebuilt only once; later calls return the cached interned string.
            decryptedStrings[index]?.let { return it }
            val chars = encryptedStrings[index]!!.toCharArray()
            val first = SUBSTITUTION_TABLE[chars[0].code and 0xff]
            val mixed = seed xor salt
            // Below zero wraps into a byte. For example, a low byte of 10 with first = 30 gives
            // -20, which becomes 236.
            var evenKey = (mixed and 0xff) - first
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - first
            if (oddKey < 0) {
                oddKey += 256
            }
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    // This is an 8-bit right rotate by 3 mixed with the character just recovered,
                    // so each key depends on all earlier characters of its parity. For example, a
                    // key of 1 rotates to 32 before the XOR.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            val result = String(chars).intern()
            decryptedStrings[index] = result
            return result
        }
    }

    internal suspend fun runConnection(
        transportLifetime: Lifetime,
        connectionSettings: ConnectionInfo
    ) {
        val salt = 136414059392735L.toInt()
        // The wire is bound to transportLifetime, so ending that lifetime through lifetimes.next()
        // also ends this attempt's wire.
        val connection = clientWire(transportLifetime)
        val transport = AccountRecord.create(transportLifetime, connectionSettings, null)

        val channels = transport.channels()
        connection.setChannels(channels)

        logMessage(logger, decrypt(1603117170 - 39496, -1603117170 + 25347, salt))

        val clientSession: WireSession = connection.openSession(transportLifetime)

        val name = clientSession.name
        logger.info(
            decrypt(1603117170 - 39493, 1603117170 - 37600, salt) + clientName +
                decrypt(1603117170 - 39494, 1603117170 - 36928, salt) + name
        )

        val eventLoopProvider: EventLoopProvider = ClientEnvironment.create().eventLoopProvider

        val joinResult = ClientJoin.join(clientId, eventLoopProvider, clientSession)

        when (joinResult) {
            is JoinRefused -> {
                // A refused join ends the attempt with an exception; nothing here retries it.
                throw ReconnectFailure(connectionState.name + decrypt(1603117170 - 39491, -1603117170 + 29527, salt))
            }

            is JoinAccepted -> {
                val stateName: String = connectionState.x()
                logger.info(stateName + decrypt(1603117170 - 39492, -1603117170 + 9460, salt) + clientId.value)

                logMessage(logger, decrypt(1603117170 - 39506, -1603117170 + 39161, salt) + clientSession.name)

                // Binds the session to the connection state before waiting, so the wait below
                // observes this session's wire states.
                connectionState.join(clientSession)

                logMessage(logger, decrypt(1603117170 - 39503, -1603117170 + 28280, salt))

                val source = connectionState.x() as ISource<WireState>

                // Suspends until the source yields a state other than WireInactive. Confirmation
                // therefore never happens while the wire is still inactive.
                source.nextValue { state ->
                    isActiveState(state)
                }

                connectionState.confirm()
            }

            null -> {
                // A missing join result closes the session handle before failing, so the opened
                // session is not left open.
                clientSession.handle().close()
                throw ReconnectFailure(connectionState.name + decrypt(1603117170 - 39505, -1603117170 + 14554, salt))
            }
        }
    }

    /**
     * Returns Nothing: collecting a shared flow never completes, so this ends only through an
     * exception, such as one thrown by runConnection, or through cancellation.
     */
    suspend fun collectConnectionInfo(connectionInfoFlow: StateFlow<ConnectionInfo?>): Nothing =
        withContext(Dispatchers.IO) {
            // The first attempt runs before any wire signal. If a signal was emitted earlier, its
            // replay starts a second attempt at once.
            observeConnectionInfo(connectionInfoFlow)
            wireStateEvents.collect {
                observeConnectionInfo(connectionInfoFlow)
            }
        }

    /**
     * WireInactive is ignored. WireFailed ends collection with its cause. WireLost and WireClosed
     * are logged and reported as a failed connection before signalling. WireJoined signals without
     * reporting. Any other state throws NoWhenBranchMatchedException.
     */
    fun onWireStateChanged(wireState: WireState) {
        val salt = 9932360948520L.toInt()
        logger.info(decrypt(-1898417880 + 33448, 1898417880 - 20635, salt) + wireState)

        if (wireState == WireInactive) {
            return
        } else {
            if (wireState is WireFailed) {
                throw WireStateFailure(wireState.cause())
            } else {
                if (wireState != WireJoined) {
                    if (wireState !is WireLost && wireState != WireClosed) {
                        throw NoWhenBranchMatchedException()
                    }

                    logMessage(
                        logger,
                        decrypt(-1898417880 + 33449, -1898417880 + 24335, salt) + wireState +
                            decrypt(-1898417880 + 33446, -1898417880 + 30213, salt)
                    )

                    // Records the failure with the current direct and UI-thread ping values taken
                    // from the session's tracker.
                    CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onConnectionFailed(
                        sessionId,
                        context.pingTracker().pingDirect.value,
                        context.pingTracker().pingUiThread.value
                    )
                }

                // Both lost/closed wires and a joined wire lead the collector to start another
                // runConnection with a new lifetime.
                wireStateEvents.tryEmit(Unit)
            }
        }
    }

    private suspend fun observeConnectionInfo(connectionInfoFlow: StateFlow<ConnectionInfo?>) {
        coroutineScope {
            // Suspends until the flow holds non-null settings, then uses only that first value for
            // this attempt.
            val connectionInfo = connectionInfoFlow.filterNotNull().first()
            runConnection(lifetimes.next(), connectionInfo)
        }
    }

    private fun logReconnectionSucceeded(reconnectionDuration: Duration) {
        val tracker: ProtocolPingTracker = context.pingTracker()

        // The duration is reported in whole milliseconds; for example, 1.5 seconds is sent as
        // 1500.
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
            context.session.connectionType(),
            true,
            sessionId,
            tracker.pingDirect.value,
            tracker.pingUiThread.value,
            reconnectionDuration.inWholeMilliseconds,
            ConnectionType.of(context.session), remDevLinkFlowType
        )
    }
}
