package app.clock

/**
 * Both methods return milliseconds since epoch.
 */
interface TimeSource {
    /**
     * @return the current time of the device clock in milliseconds since epoch.
     */
    fun deviceTimeMillis(): Long

    /**
     * @return the current time in milliseconds since epoch, based on the cached NTP sync when one is available,
     *         otherwise on the device clock.
     */
    fun ntpTimeMillis(): Long
}
