/*
 * Names the stat config groups, each with its string value.
 */
package app.stats

internal enum class StatConfigType(val value: String) {
    DEFAULT("default"),
    DAILY("daily"),
    NOTIFICATION("realtime");

    companion object
}
