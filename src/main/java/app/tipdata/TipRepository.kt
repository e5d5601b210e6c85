package app.tipdata

import app.configuration.ConfigurationRepository

/**
 * The post-trip tip's settings: a tip can still be paid after the ride (awaiting payment) where the
 * app's remote settings turn post-trip tips on.
 */
class TipRepository(private val configurationRepository: ConfigurationRepository) {
    suspend fun awaitingPaymentEnabled(): Boolean = configurationRepository.isPostTripTipsEnabled()
}
