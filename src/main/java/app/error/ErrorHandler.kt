package app.error

import domain.usecase.analytics.TrackAnalyticsEventUseCase

/**
 * The event tracker under the name the ride screens and the live location dialog take it by: they
 * hand it to trackAsync, whose tracker it is.
 */
typealias ErrorHandler = TrackAnalyticsEventUseCase
