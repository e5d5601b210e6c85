/*
 * Models analytics events as a sealed hierarchy, so a when over AnalyticsEvent can be exhaustive:
 * error and log events with properties, a metric, and a configuration of batching, proxy and
 * encryption settings.
 */
package analytics.event

sealed class AnalyticsEvent {

    /**
     * Both subclasses expose only this shared property map.
     */
    sealed class PropertiesEvent(val properties: Map<String, Any>) : AnalyticsEvent() {
        class ErrorEvent(message: String, properties: Map<String, Any>) : PropertiesEvent(properties)
        class LogEvent(message: String, properties: Map<String, Any>) : PropertiesEvent(properties)
    }

    data class Metric(
        val message: String,
        val additionalProperties: Map<String, Any>,
    ) : AnalyticsEvent()

    /**
     * Configuration event for analytics
     */
    data class Configuration(
        val trackErrors: Boolean,
        val batchSize: Long,
        val batchUploadFrequency: Long,
        val useProxy: Boolean,
        val useLocalEncryption: Boolean,
        val batchProcessingLevel: Int,
    ) : AnalyticsEvent()
}
