/*
 * Returns the ID token from the listener's jbaInfoService through a suspending invoke operator, so
 * callers can call the fetcher like a function.
 */
package com.jetbrains.thinclient.jba

internal class ThinClientJbaIdTokenFetcher(private val listener: ThinClientJbaInfoModelListener) {

    private fun passThrough(e:IllegalStateException):IllegalStateException {
            return e
    }

    suspend operator fun invoke(): String {
        // The result of stateKey() is discarded; the call only runs before the token is read.
        ThinClientJbaInfoModelListener.stateKey()
        return listener.jbaInfoService.idToken
    }
}
