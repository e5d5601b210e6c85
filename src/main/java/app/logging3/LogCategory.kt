/*
 * Names the log categories; tag() returns each one's fixed tag text.
 */
package app.logging3

enum class LogCategory(private val tag: String) {
    DEFAULT("SendbirdChat"),
    CONNECTION("CONNECTION"),
    API("API"),
    PINGER("PINGER");

    fun tag(): String = tag
}
