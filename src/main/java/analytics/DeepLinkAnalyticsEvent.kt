package analytics

/**
 * Properties of an opened deep link: its host, its path and its query (null when it has none).
 */
class DeepLinkAnalyticsEvent(host: String, path: String, query: String?) :
    AnalyticsEventWithParams(mapOf("host" to host, "path" to path, "query" to query))
