/*
 * Picks which delivery chip to show. A partner chip wins whenever the partner configuration loads;
 * otherwise the standard chip is shown if the configuration flags allow it, else an error is
 * returned.
 */
package app.domain.deliverychip

import app.partner.delivery.GetPartnerDeliveryConfigurationUseCase
import app.configuration.ConfigurationRepository
import app.result.Result
import delivery.DeliveryChip
import error.AppError

class ShouldShowDeliveryChipUseCase(
    private val deliveryRepository: GetPartnerDeliveryConfigurationUseCase,
    private val flagsStore: ConfigurationRepository
) {

    suspend fun shouldShow(): Result<DeliveryChip> {
        val partnerDeliveryConfiguration = deliveryRepository.getConfiguration()
        return when (partnerDeliveryConfiguration) {
            is Result.SuccessResult -> Result.SuccessResult(DeliveryChip.Partner(partnerDeliveryConfiguration.data))
            is Result.ErrorResult -> checkStandardDelivery()
        }
    }

    private suspend fun checkStandardDelivery(): Result<DeliveryChip> {
        // The block flag is checked first, so if blocked and enabled are both true the result is
        // still an error. With neither flag set the result is also an error.
        if (flagsStore.isStandardDeliveryBlocked()) return Result.ErrorResult(AppError("Cannot show delivery"))
        if (flagsStore.isStandardDeliveryEnabled()) return Result.SuccessResult(DeliveryChip.Standard)
        return Result.ErrorResult(AppError("Cannot show delivery"))
    }
}
