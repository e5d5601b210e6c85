package app.stats

import util.DateUtils

internal abstract class DailyStat(
    @com.google.gson.annotations.SerializedName("statType") private val statType: StatKind,
    timestamp: Long
) : Stat(statType, timestamp) {
    /**
     * One key per day and kind, e.g. "20240101_" followed by the kind value; empty if date
     * formatting fails.
     */
    /** This record with [stat], a later record of the same day and kind, folded in. */
    abstract fun merge(stat: DailyStat): DailyStat

    fun getKey(): String {
        return DateUtils.format("yyyyMMdd", timestamp)
            ?.let { "${it}_${statType.value}" }
            ?: ""
    }

}
