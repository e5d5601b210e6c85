/*
 * Forwards each event to the analytics data source without adding any properties.
 */
package domain.usecase.analytics

import analytics.AnalyticsDataSource
import analytics.AnalyticsEvent

class Analytics(private val analyticsDataSource: AnalyticsDataSource) : TrackAnalyticsEventUseCase {

    override suspend fun track(event: AnalyticsEvent) {
        analyticsDataSource.track(event)
    }
}
