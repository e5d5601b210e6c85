package analytics

/**
 * Properties of the current booking sent with an event: its id, median waiting time and vias.
 */
class ElnoViaAnalyticsEvent(params: Map<String, Any?>) : AnalyticsEventWithParams(params)
