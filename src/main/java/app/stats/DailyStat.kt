package app.stats

import util.DateUtils

internal abstract class DailyStat(
    @t6.b_2("statType") private val statType: StatKind,
    timestamp: Long
) : Stat(statType, timestamp) {
    /**
     * One key per day and kind, e.g. "20240101_" followed by the kind value; empty if date
     * formatting fails.
     */
    fun getKey(): String {
        return DateUtils.format("yyyyMMdd", timestamp)
            ?.let { "${it}_${statType.value}" }
            ?: ""
    }

}
