package app.logging3

import android.util.Log

/** The default sink of Logger2: writes each line to Android's log at the priority of its level. */
class ReactionController : LogSink {
    override fun write(level: LogLevel, tag: String, message: String): Int = when (level) {
        LogLevel.ERROR -> Log.e(tag, message)
        LogLevel.WARN -> Log.w(tag, message)
        LogLevel.INFO -> Log.i(tag, message)
        LogLevel.DEBUG -> Log.d(tag, message)
        LogLevel.NONE -> 0
        else -> Log.v(tag, message)
    }
}
