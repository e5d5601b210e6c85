package app.stats

import t6.b_2

/**
 * Kinds default to DEFAULT configuration and are internal unless a kind says otherwise.
 */
internal enum class StatKind(
    val value: String,
    val statConfigType: StatConfigType = StatConfigType.DEFAULT,
    val isExternal: Boolean = false
) {
    @b_2("api:result")
    API_RESULT("api:result"),

    @b_2("ws:connect")
    WS_CONNECT("ws:connect"),

    @b_2("ws:disconnect")
    WS_DISCONNECT("ws:disconnect"),

    /**
     * The only kind with DAILY configuration.
     */
    @b_2("feature:local_cache")
    FEATURE_LOCAL_CACHE("feature:local_cache", StatConfigType.DAILY),

    @b_2("feature:local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event"),

        // This is an external stat
    @b_2("noti:stats")
    NOTIFICATION_STATS(
        "noti:stats",

        StatConfigType.NOTIFICATION,
        isExternal = true);

    companion object {

        /**
         * Returns the kind whose value equals [value], ignoring case, or null if there is none.
         */
        fun fromValue(value: String?): StatKind? {
            // Linear scan over all kinds; an unknown or empty string gives null instead of
            // throwing.
            return StatKind.values().firstOrNull { it.value.equals(value, ignoreCase = true) }
        }

    }

}
