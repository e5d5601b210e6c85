/*
 * A single-method output target that receives each level, tag and formatted message.
 */
package app.logging3

fun interface LogSink {
    fun write(level: LogLevel, tag: String, message: String): Int
}
