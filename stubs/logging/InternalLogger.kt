// Stand-in for the remote logging SDK's internal logger: its own messages, by level and for whom
// they are meant, go to logcat.
package logging

import android.util.Log

interface InternalLogger {
    enum class Level(val priority: Int) { VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

    enum class Target { USER, MAINTAINER, TELEMETRY }

    fun log(level: Level, targets: List<Target>, messageBuilder: () -> String, throwable: Throwable? = null)

    /** For one reader. */
    fun log(level: Level, target: Target, messageBuilder: () -> String, throwable: Throwable? = null) =
        log(level, listOf(target), messageBuilder, throwable)

    /** Writes to logcat under the SDK's tag. */
    object Logcat : InternalLogger {
        override fun log(level: Level, targets: List<Target>, messageBuilder: () -> String, throwable: Throwable?) {
            Log.println(level.priority, "RemoteLogs", messageBuilder() + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }
    }
}
