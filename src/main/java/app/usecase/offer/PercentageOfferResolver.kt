/*
 * Validates a percentage tip and, if it is accepted, saves it as the user's tip setting, then
 * turns the save result into an Outcome.
 */
package app.usecase.offer

import app.pricing.estimate.FareEstimateSource
import app.result.Outcome
import app.result.Result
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
     * The whole numbers on either side of the amount are both validated, so 15.9 is checked as 15
     * and 16 and stored as 15.9.
     */
    override suspend fun estimateFare(amount: Double): Outcome {
        // This uses the validator's isCountValid check rather than the isAmountValid check used
        // for currency tips.
        if (percentageValidator.isCountValid(amount)) {
            val tip = DomainTip(
                monetaryAmount = DomainMonetaryAmount(
                    type = TipType.PERCENTAGE,
                    amountAsType = amount.toDouble()
                )
            )
            // A successful save maps to Outcome.Empty, and a failed save forwards its error.
            return when (val saved = userSettingsRepository.updateUserSettings(DomainUserSettings(tip))) {
                is Result.SuccessResult -> Outcome.Empty
                is Result.ErrorResult -> Outcome.Failure(saved.error)
            }
        }
        // Rejected input returns Failure with a null error, unlike the failed-save branch.
        return Outcome.Failure(null)
    }
}
