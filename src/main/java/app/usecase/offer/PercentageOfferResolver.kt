package app.usecase.offer

import app.pricing.estimate.FareEstimateSource
import app.result.Outcome
import app.tipping.DomainTip
import app.tipping.DomainUserSettings
import app.tipping.TipType
import app.usersettings.UserSettingsRepository
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import validation.RangeValidator

class PercentageOfferResolver(
    private val percentageValidator: RangeValidator,
    private val userSettingsRepository: UserSettingsRepository
) : FareEstimateSource {
    /**
     * Validation truncates toward zero, so 15.9 is checked as 15 but stored as 15.9.
     */
    override suspend fun estimateFare(amount: Double): Outcome {
        if (percentageValidator.isCountValid(amount.toInt())) {
            val tip = DomainTip(
                monetaryAmount = DomainMonetaryAmount(
                    type = TipType.PERCENTAGE,
                    amount = amount.toDouble()
                )
            )
            return userSettingsRepository
                .updateUserSettings(DomainUserSettings(tip))
        }
        // Null error means the percentage was rejected, with nothing persisted.
        return Outcome.Failure(null)
    }
}
