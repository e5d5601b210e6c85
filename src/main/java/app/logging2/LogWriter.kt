/*
 * Contract for a log sink that receives the level, the tag and the finished message text.
 */
package app.logging2

interface LogWriter {
    fun write(level: LogLevel, tag: String, message: String): Int
}
