/*
 * Declares analytics events as singleton objects, each pairing a fixed event name with the shared
 * SCREEN value so that every event is reported against the same screen.
 */
package app.callback

import analytics.AnalyticsEvent

/** The events of the screen that waits for a driver to take the booking (ZalvoBexViewModel). */
private const val SCREEN = "zalvo_bex"

object BookingDismissed : AnalyticsEvent(name = "booking_dismissed", analyticsScreen = SCREEN)

object CancelStarted : AnalyticsEvent(name = "cancel_started", analyticsScreen = SCREEN)

object CancelDialogDismissed : AnalyticsEvent(name = "cancel_dialog_dismissed", analyticsScreen = SCREEN)

object CancelDialogPrepared : AnalyticsEvent(name = "cancel_dialog_prepared", analyticsScreen = SCREEN)

object BookingCancelled : AnalyticsEvent(name = "booking_cancelled", analyticsScreen = SCREEN)

/**
 * The two live-location events differ only by name, so a report tells sharing from not sharing by
 * which object is sent.
 */
object LiveLocationShared : AnalyticsEvent(name = "live_location_shared", analyticsScreen = SCREEN)

object LiveLocationNotShared : AnalyticsEvent(name = "live_location_not_shared", analyticsScreen = SCREEN)
