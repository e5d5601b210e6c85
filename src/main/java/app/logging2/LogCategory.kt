/*
 * Fixed set of log categories, each mapping to the tag string that writers receive.
 */
package app.logging2

internal enum class LogCategory(private val tag: String) {
    DEFAULT("SendbirdChat"),
    DB("DB"),
    MESSAGE_SYNC("MESSAGE_SYNC"),
    CHANNEL_SYNC("CHANNEL_SYNC"),
    AUTO_RESENDER("AUTO_RESENDER"),
    CONNECTION("CONNECTION"),
    API("API"),
    PINGER("PINGER");

    fun tag(): String = tag
}
