package app.booking

import com.belronex.core.logger.LoggingContext

/**
 * Only four fields are exported, nested under a single "belronexContext" key; absent values stay as
 * null entries.
 */
fun LoggingContext.toLogMap(): Map<String, Any?> {
    return mapOf(
        "belronexContext" to mapOf(
            "userId" to passengerFirebaseId,
            "latestActiveBookingId" to latestActiveBookingId,
            "bookingChannelId" to bookingChannelId,
            "deviceTime" to deviceInfo.deviceTime
        )
    )
}
