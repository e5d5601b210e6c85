package app.booking

/** The tag a log line carries: the simple name of the class that writes it. */
fun logTag(source: Any): String = source.javaClass.simpleName

@JvmName("logTagOfReceiver")
fun Any.logTag(): String = logTag(this)

/** The app's logger for the files that log through it directly; null until the app sets it. */
internal val appLogger: LoggerRepository? get() = AppLogger.instance

/** The tag of the class a line is written from, as the booking use cases name it. */
val Any.tag: String get() = logTag(this)
