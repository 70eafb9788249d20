/*
 * Wraps another application starter. Each entry point drops the first argument, strips remote-dev
 * arguments and picks a delegate starter by the next argument, falling back to IdeStarter. start
 * first runs UnattendedStarterUtil.start with the port and the raw arguments, then the open hook,
 * then the delegate. Legacy delegates run main in a context chosen by their required modality.
 * External command lines are cleaned the same way and passed to CommandLineProcessor.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.ide.CliResult
import com.intellij.ide.CommandLineProcessor
import com.intellij.idea.IdeStarter
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.application.asContextElement
import com.jetbrains.rdserver.ports.HostPort
import com.jetbrains.rdserver.ports.HostPorts
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await
import kotlinx.coroutines.withContext

open class UnattendedHostUniversalStarter : ModernApplicationStarter() {
    override fun premain(args: List<String>) {
        UnattendedStarterUtil.premain()
        val delegateArgs = getCleanedArguments(args)
        getDelegateStarter(delegateArgs).premain(delegateArgs)
    }

    open suspend fun beforeDelegatingInStart(args: List<String>) {
    }

    override suspend fun start(args: List<String>) {
        // Receives the arguments after the first one before remote-dev arguments are stripped.
        UnattendedStarterUtil.start(defaultPort, args.drop(1))
        val delegateArgs = getCleanedArguments(args)

        beforeDelegatingInStart(delegateArgs)

        val actualStarter = getDelegateStarter(delegateArgs)

        if (actualStarter is ModernApplicationStarter) {
            actualStarter.start(delegateArgs)
            return
        }

        @Suppress("OVERRIDE_DEPRECATION")
        val context: CoroutineContext = when (actualStarter.requiredModality) {
            ApplicationStarter.ANY_MODALITY -> Dispatchers.EDT + ModalityState.any().asContextElement()
            ApplicationStarter.NOT_IN_EDT -> EmptyCoroutineContext
            else -> Dispatchers.EDT
        }
        withContext(context) {
            actualStarter.main(delegateArgs)
        }
    }

    override val isHeadless: Boolean = false

    override fun canProcessExternalCommandLine(): Boolean {
        return true
    }

    override suspend fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CliResult {
        val delegateArgs = getCleanedArguments(args) // Remove the RemoteDevStarters from arguments
        val result = CommandLineProcessor.processExternalCommandLine(delegateArgs, currentDirectory)
        // Suspends until the processor's future completes.
        return result.future.await()
    }

    private fun getCleanedArguments(args: List<String>): List<String> {
        val delegateArgs = args.drop(1)
        val strippedArgs = UnattendedStarterUtil.stripRemoteDevArguments(delegateArgs)
        return strippedArgs.toList()
    }

    /**
     * For example, ["inspect", ...] looks up the starter for "inspect", while an empty list or a
     * command with no starter yields a new IdeStarter.
     */
    private fun getDelegateStarter(args: List<String>) = args.getOrNull(0)?.let { ApplicationStarter.findStarter(it) } ?: IdeStarter()

    /**
     * Subclasses may override this to pass another port to UnattendedStarterUtil.start.
     */
    open val defaultPort: HostPort = HostPorts.UNATTENDED
}
