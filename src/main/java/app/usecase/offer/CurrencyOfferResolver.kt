/*
 * Validates a currency tip amount and, if it is accepted, saves it as the user's tip setting, then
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

class CurrencyOfferResolver(
    private val amountValidator: RangeValidator,
    private val userSettingsRepository: UserSettingsRepository
) : FareEstimateSource {
    override suspend fun estimateFare(amount: Double): Outcome {
        // An amount rejected by the validator skips the save entirely.
        if (amountValidator.isAmountValid(amount)) {
            val tip = DomainTip(
                monetaryAmount = DomainMonetaryAmount(
                    type = TipType.CURRENCY,
                    amountAsType = amount.toDouble()
                )
            )
            // Success maps to Outcome.Empty, and a failed save passes its error through.
            return when (val saved = userSettingsRepository.updateUserSettings(DomainUserSettings(tip))) {
                is Result.SuccessResult -> Outcome.Empty
                is Result.ErrorResult -> Outcome.Failure(saved.error)
            }
        }
        // Invalid input fails with a null error, unlike the failed-save branch.
        return Outcome.Failure(null)
    }
}
