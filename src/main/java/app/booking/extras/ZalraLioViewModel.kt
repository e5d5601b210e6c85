/*
 * Holds the extras state in a StateFlow, along with the booking context that loadExtrasCoroutine
 * sets. Reading bookingDetails or bookingParams before that call throws, because both are
 * lateinit.
 */
package app.booking.extras

import androidx.lifecycle.ViewModel
import app.booking.domain.Booking2
import app.booking.domain.Offer2
import app.domain.DomainAttributeExtra
import app.favourites.CurrencyAmountFormatter
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchFareForOfferUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class ZalraLioViewModel(
    val priceFormatter: CurrencyAmountFormatter,
    private val fareRepository: FetchFareForOfferUseCase,
    private val analytics: FareDisplayFormatterImpl,
) : ViewModel() {

    var fareCode = ""
    val state = MutableStateFlow(ExtrasListViewState())

    lateinit var bookingDetails: Offer2
    lateinit var bookingParams: Booking2

    /**
     * Codes and names come back as the empty strings that null inputs were turned into.
     */
    fun getSelectedExtras() =
        state.value.extras
            .filter { it.isSelected }
            .map { DomainAttributeExtra(code = it.code, displayName = it.displayName, price = it.price) }
}
