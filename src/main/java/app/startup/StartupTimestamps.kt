package app.startup

/**
 * When the process's classes first came up, on the System.nanoTime() scale: read where the
 * process start time is not known (ClockHolder, before API 24).
 */
object StartupTimestamps {
    val createTimeNs: Long = System.nanoTime()
}
