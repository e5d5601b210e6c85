package analytics

/**
 * Properties set on an event before it is sent; a null value is sent as no value.
 */
open class AnalyticsEventWithParams(val params: Map<String, Any?>)
