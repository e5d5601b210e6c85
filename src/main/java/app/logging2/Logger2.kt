/*
 * Routes log calls of many levels and tags through one level filter to each registered writer.
 * Every entry point ends in emit, which drops messages below minLevel. For each writer, emit then
 * prefixes the text with the time and the calling class, method and line, found by scanning the
 * current thread's stack for the first frame past Logger2's own. Throwables become text through
 * stackTraceToString first. minLevel is shared mutable state, so raising it silences all lower
 * levels at once.
 */
package app.logging2

import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale

internal object Logger2 {
  // When set, each message is prefixed with a timestamp and the calling class, method and line.
  private val enabled = true

  private val writers: MutableList<LogWriter> = mutableListOf()

  private val defaultTag = LogCategory.DEFAULT
  /**
   * Class names that also count as logger frames when searching for the caller; it holds only
   * Logger2 itself.
   */
  private val loggerClassNames = setOf(
    Logger2::class.java.name
  )
  private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
  /**
   * A message passes only if its level's order is at least this one's; with WARN (5), only WARN
   * and ERROR get through.
   */
  var minLevel: LogLevel = LogLevel.WARN

  init {
    writers.add(DefaultLogWriter())
  }

  @JvmStatic fun verbose(format: String, vararg args: Any?) {
    verboseWithTag(defaultTag, format, *args)
  }

  fun verboseException(throwable: Throwable?) {
    verbose(tag = defaultTag.tag(), format = stackTraceToString(throwable))
  }

  fun verboseWithTag(tag: LogCategory, format: String, vararg args: Any?) {
    verbose(tag.tag(), format, *args)
  }

  @JvmStatic fun verbose(tag: String, format: String, vararg args: Any?) {
    // Checking the level before formatting skips the String.format cost for dropped messages; this
    // family logs at DEV, not VERBOSE.
    if (!isLoggable(LogLevel.DEV)) return

    var message = format

    // Formatting only when args are given lets a plain string containing % pass through unparsed.
    if (args.isNotEmpty()) {
      message = String.format(format, *args)
    }

    emit(LogLevel.DEV, tag, message)
  }

  @JvmStatic fun info(message: String?, vararg args: Any?) {
    var message = message
    val tag = defaultTag.tag()

    if (!isLoggable(LogLevel.INFO)) return

    // A null message with args is passed on as null, and emit turns it into an empty string.
    if (args.isNotEmpty() && message != null) {
      message = String.format(message, *args)
    }

    emit(LogLevel.INFO, tag, message)
  }

  fun d(message: String?) = debug(message)

  fun w(message: String?) = warn(message)

  @JvmStatic fun debug(message: String?) {
    debugWithTag(defaultTag, message)
  }

  fun debugException(message: String?, exception: Exception?) {
    debugWithTag(defaultTag, "$message\n${stackTraceToString(exception)}")
  }

  @JvmStatic fun error(throwable: Throwable?) {
    error(stackTraceToString(throwable))
  }

  @JvmStatic fun error(message: String?) {
    errorWithTag(defaultTag, message)
  }

  @JvmStatic fun warn(message: String?) {
    emit(LogLevel.WARN, defaultTag.tag(), message)
  }

  @JvmStatic fun warn(exception: Exception?) {
    emit(LogLevel.WARN, defaultTag.tag(), stackTraceToString(exception))
  }

  fun warnLocalCacheDisabled(vararg args: Any?) {
    val tag = defaultTag.tag()

    if (!isLoggable(LogLevel.WARN)) return

    // The template has one %s, so at least one argument is needed: String.format throws
    // MissingFormatArgumentException without one and ignores any extras.
    emit(
      LogLevel.WARN,
      tag,
      String.format("++ Changing to useLocalCache=false mode from exception:\n%s", *args)
    )
  }

  @JvmStatic fun dev(message: String?) {
    emit(LogLevel.DEV, defaultTag.tag(), message)
  }

  fun dev(message: String?, throwable: Throwable?) {
    dev(message + "\n" + stackTraceToString(throwable))
  }

  @JvmStatic fun devFormat(format: String, vararg args: Any?) {
    verbose(defaultTag.tag(), format, *args)
  }

  @JvmStatic fun devException(throwable: Throwable?) {
    dev(stackTraceToString(throwable))
  }

  fun devWithTag(tag: LogCategory, message: String?) {
    emit(LogLevel.DEV, tag.tag(), message)
  }

  fun trace(message: String?) {
    // INTERNAL has order 0, so this passes only when minLevel is INTERNAL.
    emit(LogLevel.INTERNAL, defaultTag.tag(), message)
  }

  @JvmStatic fun log(message: String?) {
    debug(message)
  }

  @JvmStatic fun log(tag: LogCategory, message: String?) {
    debugWithTag(tag, message)
  }

  fun logWithTag(tag: LogCategory, message: String?) {
    debugWithTag(tag, message)
  }

  fun logException(throwable: Throwable?) {
    debug(stackTraceToString(throwable))
  }

  @JvmStatic fun warnException(throwable: Throwable?) {
    warn(stackTraceToString(throwable))
  }

  @JvmStatic fun error(tag: LogCategory, message: String?) {
    errorWithTag(tag, message)
  }

  fun stackTraceOf(throwable: Throwable?): String = stackTraceToString(throwable)

  fun isLoggable(level: LogLevel): Boolean {
    // Example: minLevel DEBUG (3) admits INFO (4) but rejects DEV (1).
    return level.order >= minLevel.order
  }

  fun infoWithTag(tag: LogCategory, message: String?) {
    emit(LogLevel.INFO, tag.tag(), message)
  }

  @JvmStatic fun debugWithTag(tag: LogCategory, message: String?) {
    emit(LogLevel.DEBUG, tag.tag(), message)
  }

  private fun errorWithTag(tag: LogCategory, message: String?) {
    emit(LogLevel.ERROR, tag.tag(), message)
  }

  // Logs only the message whose level is the lowest among those currently loggable.
  fun logMostDetailed(tag: LogCategory, vararg messages: Pair<LogLevel, String?>) {
    // Example: with minLevel INFO, the pairs (DEBUG, a), (INFO, b), (ERROR, c) filter to INFO and
    // ERROR, and INFO's lower order picks b; if nothing passes, nothing is logged.
    val selected = messages
      .filter { isLoggable(it.first) }
      .minByOrNull { it.first.order } ?: return
    emit(selected.first, tag.tag(), selected.second)
  }

  // Returns an empty string for null or when any cause is an UnknownHostException.
  fun stackTraceToString(throwable: Throwable?): String {
    if (throwable == null) return ""

    var cause: Throwable? = throwable
    while (cause != null) {
      // getCause returns null for a throwable that is its own cause, so that case also ends the
      // walk.
      if (cause is UnknownHostException) return ""
      cause = cause.cause
    }

    val sw = StringWriter()
    val pw = PrintWriter(sw)
    throwable.printStackTrace(pw)
    // Flushing pushes any buffered text into the StringWriter before it is read.
    pw.flush()
    return sw.toString()
  }

  fun emit(level: LogLevel, tag: String, message: String?) {
    if (!isLoggable(level)) return

    for (writer in writers) {
      // The prefix is rebuilt inside the writer loop, so each writer gets its own timestamp.
      var text = message ?: ""

      if (enabled) {
        val stacks = Thread.currentThread().stackTrace
        val loggerName = Logger2::class.java.name
        var insideLogger = false
        var caller: StackTraceElement? = null

        // The caller is the first frame after the logger's own frames.
        for (stack in stacks) {
          val className = stack.className
          if (className.equals(loggerName, ignoreCase = true)) {
            insideLogger = true
          }
          // startsWith also skips frames of classes nested in Logger2, whose names begin with its
          // name followed by $.
          if (insideLogger && !className.startsWith(loggerName) && !loggerClassNames.contains(className)) {
            caller = stack
            break
          }
        }

        var prefix: String? = null
        if (caller != null) {
          val parts = caller.className.split(".").toTypedArray()
          prefix = "[${timeFormat.format(System.currentTimeMillis())} ${parts[parts.size - 1]}:" +
            "${caller.methodName}():${caller.lineNumber}]"
        }

        // When no caller frame is found, the prefix is empty and a leading space stays before the
        // message.
        text = "${prefix ?: ""} $text"
      }

      writer.write(level, tag, text)
    }
  }
}
