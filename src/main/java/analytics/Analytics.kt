package analytics

import domain.usecase.analytics.TrackAnalyticsEventUseCase

/** The analytics tracker under the name the view models give it. */
typealias Analytics = TrackAnalyticsEventUseCase
