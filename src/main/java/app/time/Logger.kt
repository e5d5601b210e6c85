/*
 * Logging interface with two entry points: plain info text, and error text with its Throwable.
 */
package app.time

interface Logger {

    fun info(message: String)

    fun error(message: String, throwable: Throwable)
}
