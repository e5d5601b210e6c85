package app.booking

/** The tag a log line carries: the simple name of the class that writes it. */
fun logTag(source: Any): String = source.javaClass.simpleName

@JvmName("logTagOfReceiver")
fun Any.logTag(): String = logTag(this)

/** The app's logger for the files that log through it directly; null until the app sets it. */
internal val appLogger: LoggerRepository? get() = AppLogger.instance
