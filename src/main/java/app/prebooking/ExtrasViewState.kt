/*
 * Immutable view state for selecting and showing booking extras, including the current offer, the
 * current booking, promo codes, the dialogs and the loading flag.
 */
package app.prebooking

import app.booking.domain.Booking2
import app.booking.domain.Offer2
import app.booking.extras.ExtrasItemModel
import app.domain.DomainAttributeExtra

/**
 * Every property has a default, so the no-argument form is disabled, hidden and not loading, and
 * callers change fields with copy.
 */
public data class ExtrasViewState(
    val areExtrasEnabled: Boolean = false,
    val currentOffer: Offer2? = null,
    val currentBooking: Booking2? = null,
    val currentPromoCodes: List<String>? = null,
    val isExtrasSelectionVisible: Boolean = false,
    val availableExtrasForSelector: List<DomainAttributeExtra> = emptyList(),
    val selectedExtrasForSelector: List<DomainAttributeExtra>? = null,
    val attributeExtrasViewList: List<ExtrasItemModel> = emptyList(),
    val extrasTotalFareViewList: String? = null,
    val isExtrasResetDialogVisible: Boolean = false,
    val currencyCode: String = "",
    val isLoading: Boolean = false
)
