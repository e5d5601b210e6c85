/*
 * Lists stat kinds with their wire names, config group and an external flag, and fromValue maps a
 * name back to its kind.
 */
package app.stats

import com.google.gson.annotations.SerializedName

internal enum class StatKind(
    val value: String,
    val statConfigType: StatConfigType = StatConfigType.DEFAULT,
    val isExternal: Boolean = false
) {
    /**
     * Kinds that are not given a config group or external flag get DEFAULT and false; only
     * FEATURE_LOCAL_CACHE (DAILY) and NOTIFICATION_STATS override them.
     */
    @SerializedName("api:result")
    API_RESULT("api:result"),

    @SerializedName("ws:connect")
    WS_CONNECT("ws:connect"),

    @SerializedName("ws:disconnect")
    WS_DISCONNECT("ws:disconnect"),

    @SerializedName("feature:local_cache")
    FEATURE_LOCAL_CACHE("feature:local_cache", StatConfigType.DAILY),

    @SerializedName("feature:local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event"),

        // This is an external stat
    @SerializedName("noti:stats")
    NOTIFICATION_STATS(
        "noti:stats",

        StatConfigType.NOTIFICATION,
        isExternal = true);

    companion object {

        /**
         * Returns the kind whose value equals [value], ignoring case, or null if there is none.
         */
        fun fromValue(value: String?): StatKind? {
            // A null value never matches, so null yields null; "WS:CONNECT" yields WS_CONNECT.
            return StatKind.values().firstOrNull { it.value.equals(value, ignoreCase = true) }
        }

    }

}
