/*
 * Maps each session permission key to the stat kinds it covers; StatManager keeps only the kinds
 * whose keys the login session lists, and treats any matching key as permission to collect stats.
 */
package app.stats

internal object StatLogRules {
    private val logRules: Map<String, List<StatKind>> = mapOf(
        Pair(
            "allow_sdk_request_log_publish",
            listOf(
                StatKind.API_RESULT,
                StatKind.WS_CONNECT,
                StatKind.WS_DISCONNECT
            )
        ),
        Pair(
            "allow_sdk_feature_local_cache_log_publish",
            listOf(
                StatKind.FEATURE_LOCAL_CACHE,
                StatKind.FEATURE_LOCAL_CACHE_EVENT
            )
        ),
        Pair(
            "allow_sdk_noti_stats_log_publish",
            listOf(StatKind.NOTIFICATION_STATS)
        )
    )

    fun getLogRules(): Map<String, List<StatKind>> = logRules
}
