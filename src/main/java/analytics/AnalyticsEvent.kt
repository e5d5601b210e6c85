package analytics

/**
 * An event the app tracks: its name, the screen it is recorded on, an optional category, and the
 * properties that a tracking use case may fill in just before the event is sent. Sinks keep at
 * most [firestoreMaxPropertiesChars] characters of each property value.
 */
open class AnalyticsEvent(
    val name: String,
    val screenName: String,
    val category: AnalyticsCategory? = null,
    val firestoreMaxPropertiesChars: Int = DEFAULT_MAX_PROPERTIES_CHARS,
) {
    constructor(name: String, analyticsScreen: String) : this(name, analyticsScreen, null)

    /**
     * Replaced, not merged, by each use case that sets it; null sends the event without properties.
     */
    var properties: AnalyticsEventWithParams? = null

    /** The event itself, for callers that name it as `SomeEvent.event`. */
    val event: AnalyticsEvent
        get() = this

    companion object {
        const val DEFAULT_MAX_PROPERTIES_CHARS = 100

        @JvmField
        val DRIVER_DETAILS = AnalyticsEvent(name = "driver_details_viewed", screenName = "driver_details")
    }
}
