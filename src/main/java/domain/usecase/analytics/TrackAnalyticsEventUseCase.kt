/*
 * Single suspend entry point through which each tracker here receives an event to send.
 */
package domain.usecase.analytics

import analytics.AnalyticsEvent

interface TrackAnalyticsEventUseCase {
    suspend fun track(event: AnalyticsEvent)
}
