package app.booking

/** The tag a log line carries: the simple name of the class that writes it. */
fun logTag(source: Any): String = source.javaClass.simpleName

@JvmName("logTagOfReceiver")
fun Any.logTag(): String = logTag(this)
