/*
 * Forwards time-sync failures to the internal logger at ERROR level for maintainers, with the host
 * in the message; request notifications are ignored.
 */
package app.clock

import logging.InternalLogger
import app.timesync.ErrorReporter

internal class KronosErrorReporter(
    private val logger: InternalLogger,
) : ErrorReporter {
    override fun onRequest(host: String) = Unit

    override fun onError(host: String, exception: Throwable) {
        logger.log(
            InternalLogger.Level.ERROR,
            InternalLogger.Target.MAINTAINER,
            { "Kronos onError @host:$host" },
            exception,
        )
    }
}
