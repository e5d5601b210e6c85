/*
 * Puts the current booking's id, waiting time and waypoint count on an event as a parameter map,
 * then tracks the event. If the booking cannot be read, the event is tracked without these
 * properties.
 */
package domain.usecase.analytics

import analytics.AnalyticsDataSource
import analytics.AnalyticsEvent
import analytics.ElnoViaAnalyticsEvent
import app.favourite.contract.FavouriteGateway
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult

internal class TrackElnoViaAnalyticsEventUseCaseImpl(private val currentBookingRepository: FavouriteGateway,
                            private val analyticsDataSource: AnalyticsDataSource) : TrackAnalyticsEventUseCase {

    override suspend fun track(event: AnalyticsEvent) {
        when (val result = currentBookingRepository.currentState()) {
            is SuccessResult -> result.data.run {
                val id = id
                val medianWaitingTime = waitingTime
                val addresses = waypoints
                // A null waypoint list is reported as 0 vias.
                event.properties = ElnoViaAnalyticsEvent(mapOf(
                        "booking_id" to id,
                        "median_waiting_time" to medianWaitingTime,
                        "vias" to (addresses?.size ?: 0)
                ))
            }
            is ErrorResult -> {}
        }
        analyticsDataSource.track(event)
    }
}
