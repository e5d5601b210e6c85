package analytics

/**
 * An event the app records: its name, the screen it is recorded on, and what it carries, which a
 * tracker may fill in before sending it.
 */
open class AnalyticsEvent(
    val name: String,
    val analyticsScreen: String,
) {
    var properties: Any? = null
}
