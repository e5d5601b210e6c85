/*
 * Filters messages against a global minimum level and forwards each one that passes to every
 * registered LogSink. The public helpers choose a level and a tag (the default category or a given
 * one), may run String.format, and all end in dispatch. dispatch checks the level again, finds the
 * calling frame on the stack and prefixes a "[time Class:method():line]" header before writing.
 * The shared state is the sink list, which init fills with one ReactionController, and the mutable
 * level. level starts at WARN, so DEV, VERBOSE, DEBUG and INFO calls are dropped until it is
 * lowered.
 */
package app.logging3

import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale

object Logger2 {
    private val enabled = true
    /**
     * dispatch writes to these sinks in insertion order; only init adds one here.
     */
    private val loggers = ArrayList<LogSink>()
    private val ts = LogCategory.DEFAULT
    val defaultTag: LogCategory get() = ts
    /**
     * dispatch never picks a frame whose class is in this set as the caller.
     */
    private val ignoredClassNames = setOf(Logger2::class.java.getName())
    private val timeFormat: SimpleDateFormat? = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    /**
     * A message passes only if its order is at least this level's order. NONE has order
     * Int.MAX_VALUE, so it blocks every level except NONE itself.
     */
    var level = LogLevel.WARN
        set(level) {
            field = level
        }

    init {
        // The sink is registered once, on first access to the object, so every later dispatch
        // writes to it.
        loggers.add(ReactionController())
    }

    fun debugWithTag(tag: LogCategory, message: String?) {
        dispatch(LogLevel.DEBUG, tag.tag(), message)
    }

    /**
     * The level is checked before formatting, so filtered calls never pay for String.format. With
     * no params the message is passed through as is, so a literal % is not parsed.
     */
    fun devFormatted(tag: String, message: String, vararg params: Any?) {
        if (!isLoggable(LogLevel.DEV)) {
            return
        }
        val formattedMessage = if (params.isNotEmpty()) {
            String.format(message, *params)
        } else {
            message
        }
        dispatch(LogLevel.DEV, tag, formattedMessage)
    }

    fun verbose(message: String, vararg params: Any?) {
        val tag = ts.tag()
        if (!isLoggable(LogLevel.VERBOSE)) {
            return
        }
        val formattedMessage = if (params.isNotEmpty()) {
            String.format(message, *params)
        } else {
            message
        }
        dispatch(LogLevel.VERBOSE, tag, formattedMessage)
    }

    fun debug(message: String?) {

            debugWithTag(
                LogCategory.DEFAULT,
                message
            )

    }

    /**
     * Routes through logFormatted to devFormatted, so it logs at DEV (order 1) with the default
     * tag, not at DEBUG.
     */
    fun debugFormatted(format: String, vararg params: Any?) {

            logFormatted(
                tag = LogCategory.DEFAULT,
                format = format,
                *params
            )

    }

    fun logFormatted(tag: LogCategory, format: String, vararg params: Any?) {
        devFormatted(tag.tag(), format, *params)
    }

    /**
     * When the message is null but params are given, the message stays null, and dispatch turns it
     * into empty text.
     */
    fun info(message: String?, vararg params: Any?) {
        val tag = ts.tag()
        if (!isLoggable(LogLevel.INFO)) {
            return
        }
        var formattedMessage = message
        if (params.isNotEmpty()) {
            formattedMessage = if (message != null) {
                String.format(message, *params)
            } else {
                null
            }
        }
        dispatch(LogLevel.INFO, tag, formattedMessage)
    }

    fun warn(message: String?) {

            dispatch(LogLevel.WARN, ts.tag(), message)

    }

    fun error(message: String?) {

            dispatch(LogLevel.ERROR, ts.tag(), message)

    }

    /**
     * Logs at DEV. The trace goes in as the format string with no params, so it is never
     * formatted.
     */
    fun logThrowable(
        tag: LogCategory,
        throwable: Throwable?
    ) {
        devFormatted(tag.tag(), stackTraceToString(throwable))
    }

    /**
     * Logs at DEBUG with the default tag. An UnknownHostException in the chain still dispatches,
     * but with only the header.
     */
    fun logException(exception: Exception?) {

            dispatch(
                LogLevel.DEBUG, ts.tag(), stackTraceToString(
                    exception
                )
            )
    }

    // Returns an empty string when any cause in the chain is an UnknownHostException.
    fun stackTraceToString(throwable: Throwable?): String {
        var stackTrace = ""
        if (throwable != null) {
            var cause: Throwable? = throwable
            while (cause != null) {
                if (cause is UnknownHostException) {
                    return stackTrace
                }
                cause = cause.cause
            }
            // The trace includes the cause chain. The flush moves any buffered text into the
            // StringWriter before it is read.
            val stringWriter = StringWriter()
            val printWriter = PrintWriter(stringWriter)
            throwable.printStackTrace(printWriter)


            printWriter.flush()
            stackTrace = stringWriter.toString()
        }
        return stackTrace
    }

    /**
     * With level WARN (5), ERROR (6) passes because 6 >= 5, while INFO (4) is dropped.
     */
    fun isLoggable(lvl: LogLevel): Boolean {
        return lvl.order >= level.order
    }

    /**
     * Dispatches only the loggable message with the lowest order, and nothing if none pass. On a
     * tie the earlier pair wins, because replacement needs a strictly greater order. At DEBUG,
     * (VERBOSE,"a"), (INFO,"b"), (DEBUG,"c") drops "a" and sends "c" at DEBUG.
     */
    fun logLowestPriority(tag: LogCategory, vararg messages: Pair<LogLevel, String>) {

        val loggableMessages = messages.filter {
            isLoggable(it.first)
        }

        val selectedCandidate = loggableMessages.firstOrNull()?.let {
            loggableMessages.drop(1).fold(it) { best, next ->
                if (best.first.order > next.first.order) next else best
            }
        }

        selectedCandidate?.let {  (level, message) -> dispatch(level, tag.tag(), message) }
    }

    /**
     * The header is built inside the sink loop, so the stack walk and the timestamp are repeated
     * for each sink.
     */
    fun dispatch(lvl: LogLevel, tag: String, message: String?) {
        if (!isLoggable(lvl)) {
            return
        }

        val loggers: MutableList<LogSink> = loggers
        for (logger in loggers) {

            var pretext = ""
            var suffix: String = message ?: ""
            if (enabled) {
                val sb = StringBuilder()
                val stackTrace = Thread.currentThread().stackTrace

                // The caller is the first frame after Logger2's own frames that is neither Logger2 nor ignored.
                var logger2StackMet = false
                val log2ClassName = Logger2::class.java.getName()
                var logger2StackElement: StackTraceElement? = null
                // Frames before Logger2's first frame, such as Thread.getStackTrace, are skipped
                // because the flag is still false.
                for (i in stackTrace.indices) {
                    val element = stackTrace[i]

                    val caller = element.className
                    if (caller.equals(log2ClassName, ignoreCase = true)) {
                        logger2StackMet = true
                    }

                    // startsWith also skips Logger2's nested and lambda classes, such as
                    // Logger2$something.
                    if ((logger2StackMet
                                && (!caller.startsWith(log2ClassName)) && (!ignoredClassNames.contains(
                            caller
                        )))
                    ) {
                        logger2StackElement = element
                        break
                    }
                }

                // If no caller frame is found, pretext stays empty and the message starts with a
                // single space.
                if (logger2StackElement != null) {
                    val className = logger2StackElement.className
                    // Keeps the last dotted segment: "a.b.Foo" becomes "Foo", giving a header like
                    // "[12:00:00.000 Foo:bar():42]".
                    val logClassName = className.split(".").toTypedArray()
                    val method = logger2StackElement.methodName
                    val lineNumber = logger2StackElement.lineNumber
                    pretext =
                        "[" + timeFormat!!.format(System.currentTimeMillis()) + " " + logClassName[logClassName.size - 1] + ":" + method + "():" + lineNumber + "]"
                }
                // The result is the header, a space, then the message.
                suffix = sb.append(pretext).append(' ').append(suffix).toString()
            }
            logger.write(lvl, tag, suffix)
        }
    }
}
