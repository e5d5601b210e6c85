/*
 * Holds the mutable count thresholds and time intervals, in seconds, that govern stat sending.
 */
package app.stats

import java.util.concurrent.TimeUnit

data class StatConfig(
    var minStatCount: Int = 100,
    var minIntervalSec: Long = TimeUnit.HOURS.toSeconds(3),
    var maxStatCountPerRequest: Int = 1000,
    var lowerThreshold: Int = 10,
    var requestDelayRangeSec: Long = TimeUnit.MINUTES.toSeconds(3)
)
