package app.analytics

import domain.usecase.analytics.TrackAnalyticsEventUseCase

/** The tracker that adds the booking being created (fare, payment, ETA, vias) to each event. */
typealias ErrorState = TrackAnalyticsEventUseCase

/** The analytics tracker under the name the favourite screens give it. */
typealias AnalyticsTracker = TrackAnalyticsEventUseCase
