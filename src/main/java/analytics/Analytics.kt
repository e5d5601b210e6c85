package analytics

import domain.usecase.analytics.TrackAnalyticsEventUseCase

/** The analytics tracker under the name the view models give it. */
typealias Analytics = TrackAnalyticsEventUseCase

/** The tracker that adds the booking being created (fare, payment, ETA, vias) to each event. */
typealias ErrorState = TrackAnalyticsEventUseCase

/** The tracker that adds the current booking's id, waiting time and vias to each event. */
typealias ErrorHandler = TrackAnalyticsEventUseCase

/** The analytics tracker under the name the booking screen gives it. */
typealias AnalyticsManager = TrackAnalyticsEventUseCase
