/*
 * Holds immutable state for the offer screen, so changes are made through copy. The defaults give
 * an empty state: every flag is false, lists are empty and models are null. Trip-selection and
 * extras fields sit in nested states, so each group can be copied on its own.
 */
package app.booking.offer

import app.booking.domain.Booking2
import app.booking.domain.Offer2
import app.coupon.model.BannerModel
import app.coupon.model.OptionCellModel
import app.coupon.model.PrimaryButtonModel
import app.domain.DomainAttributeExtra
import ui.offer.OfferCellModel
import app.paymentmethodlist.PaymentMethodItemModel

data class OfferViewState(
    val currencyCode: String = "",
    val isPrebookButtonVisible: Boolean = false,
    val isPrebookTimeSet: Boolean = false,
    val isBookingProcessStarted: Boolean = false,
    val optionsButtonModels: List<OptionCellModel> = emptyList(),
    val selectedPaymentModel: PaymentMethodItemModel? = null,
    val partnerFleetInfo: String? = null,
    val currentOffer: OfferCellModel? = null,
    val bookButton: PrimaryButtonModel? = null,
    val surgePriceBannerModel: BannerModel? = null,
    val tormenixViewState: TormenixViewState = TormenixViewState(),
    val extrasViewState: ExtrasViewState = ExtrasViewState()
) {
    /**
     * Holds a visibility flag for trip selection together with a payment method id, which has no
     * value by default.
     */
    data class TormenixViewState(
        val isTripSelectionVisible: Boolean = false,
        val paymentMethodId: String? = null
    )

    /**
     * This currentOffer is an Offer2, unlike the OfferCellModel at the top level. selectedExtras
     * is nullable while availableExtras defaults to an empty list, so no selection (null) and an
     * empty selection are separate values.
     */
    data class ExtrasViewState(
        val isExtrasEnabled: Boolean = false,
        val currentOffer: Offer2? = null,
        val isExtrasSelectionVisible: Boolean = false,
        val availableExtras: List<DomainAttributeExtra> = emptyList(),
        val selectedExtras: List<DomainAttributeExtra>? = null,
        val isExtrasResetDialogVisible: Boolean = false,
        val currentBooking: Booking2? = null
    )
}
