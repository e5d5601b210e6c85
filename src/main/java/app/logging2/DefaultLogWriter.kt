package app.logging2

import android.util.Log

/** Writes the SDK's log lines to Android's log, at the priority of their level. */
internal class DefaultLogWriter : LogWriter {
    override fun write(level: LogLevel, tag: String, message: String): Int = when (level) {
        LogLevel.INTERNAL, LogLevel.DEV, LogLevel.VERBOSE -> Log.v(tag, message)
        LogLevel.DEBUG -> Log.d(tag, message)
        LogLevel.INFO -> Log.i(tag, message)
        LogLevel.WARN -> Log.w(tag, message)
        LogLevel.ERROR -> Log.e(tag, message)
        LogLevel.NONE -> 0
    }
}
