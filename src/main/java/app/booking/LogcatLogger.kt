package app.booking

import android.util.Log
import com.belronex.core.logger.LoggingContext

/**
 * The local logger of [LoggerRepository]: writes to logcat under the same "TAXICORE:" tag prefix
 * as [AppLogger], with the logging context appended when one is given.
 */
internal class LogcatLogger {

    fun log(tag: String, message: String, throwable: Throwable?, loggingContext: LoggingContext?) {
        Log.e("TAXICORE:$tag", withContext(message, loggingContext), throwable)
    }

    fun debug(tag: String, message: String, throwable: Throwable?, loggingContext: LoggingContext?) {
        Log.d("TAXICORE:$tag", withContext(message, loggingContext), throwable)
    }

    private fun withContext(message: String, loggingContext: LoggingContext?): String =
        if (loggingContext == null) message else "$message ${loggingContext.toLogMap()}"
}
