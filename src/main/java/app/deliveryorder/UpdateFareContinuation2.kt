package app.deliveryorder

import app.resources.resolveString as getStringResource
import app.result.ErrorResult
import app.result.SuccessResult

/**
 * Sets paymentLabel from the session's fare: a successful fetch gives "prefix formatted-text", any
 * error clears it to null.
 */
suspend fun DeliveryOrderViewModel.updateFare() {
    val outcome = sessionStore.fetchFare()
    paymentLabel = when (outcome) {
        is SuccessResult -> {
            val fare = outcome.data
            // The label prefix depends on the fare's type
            val prefix = when (fare.type.ordinal) {
                0 -> getStringResource(2131951843)
                1 -> getStringResource(2131951842)
                2 -> getStringResource(2131951856)
                else -> throw NoWhenBranchMatchedException()
            }
            // Without a currency code from the configuration there is no fare to show.
            currencyProvider.getCurrencyCode()?.let { fareFormatter.format(fare, it) }?.let { "$prefix ${it.text}" }
        }
        is ErrorResult -> null
    }
}
