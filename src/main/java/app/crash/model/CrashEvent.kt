/*
 * Models a crash as Rum or Logs events. Each carries a throwable, a message and thread dumps, and
 * Logs adds thread name, timestamp and logger name.
 */
package app.crash.model

internal sealed class CrashEvent {

    data class Rum(
        val throwable: Throwable,
        val message: String,
        val threads: ArrayList<ThreadDump>,
    ) : CrashEvent()

    data class Logs(
        val threadName: String,
        val throwable: Throwable,
        val timestamp: Long,
        val message: String,
        val loggerName: String = "crash",
        val threads: ArrayList<ThreadDump>,
    ) : CrashEvent()

}
