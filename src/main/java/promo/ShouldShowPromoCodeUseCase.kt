/*
 * Shows the promo code entry only when configuration enables it and sets no restriction;
 * shouldShow wraps that answer as a success.
 */
package promo

import app.configuration.ConfigurationRepository
import app.result.Result

class ShouldShowPromoCodeUseCase(private val configurationRepository: ConfigurationRepository) {

    suspend fun canShow(): Boolean {
        // Any value other than true, null included, gives false.
        return when (configurationRepository.isPromoCodeEnabled()) {
            true -> !configurationRepository.hasPromoCodeRestriction()
            else -> false
        }
    }

    suspend fun shouldShow(): Result<Boolean> {
        return Result.SuccessResult(canShow())
    }
}
