/*
 * Loads one booking's history details from the view model's booking repository and turns them into
 * display models posted to the view model's states. On success it posts, in order, the address
 * cell, the driver row, the charge rows, the tip row, the discount rows, the fees link and the
 * extras, then sets the screen state. The payment model is posted from a separately launched
 * coroutine. On an error result only the screen state is set, with a different value. The currency
 * code is updated first because every money format below reads it from the view model.
 */
package app.booking.historydetails

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.monetary.DomainPricingDiscountType.COUPON
import app.booking.domain.formatAddressLine
import app.R
import app.favourites.normalizeSpaces
import app.coupon.cell.ActionableTextModel
import app.coupon.model.AddressInfoCellModel
import app.history.details.HistoryDetailsChargeModel
import app.history.details.HistoryDetailsChargeType
import app.history.details.HistoryDetailsDriverModel
import app.history.details.HistoryDetailsPromoChargeModel
import ui.StringResolver.getString as resolve
import ui.StringResolver.resolve as resolveFormat
import app.result.Result
import app.booking.domain.DomainBooking
import kotlinx.coroutines.launch

/**
 * Holds the view model whose repository, formatters and states it uses, plus the id of the booking
 * to fetch; it keeps no state of its own.
 */
internal class FetchHistoryDetailsContinuation(
    private val viewModel: HistoryDetailsViewModel,
    private val bookingId: String
) {
    /**
     * Suspends only while the repository fetch runs; after that every post happens synchronously
     * except the payment model.
     */
    suspend fun invokeSuspend() {
        when (val result = viewModel.bookingRepository.fetchBookingHistoryDetails(bookingId)) {
            is Result.SuccessResult<DomainBooking> -> {
                val booking = result.data
                // Keeps the currency code already held when the booking has no pricing or no code,
                // so a missing value never blanks it before formatting.
                viewModel.currencyCode = booking.pricing?.currencyCode ?: viewModel.currencyCode
                viewModel.showCardDialog(booking.dispatchId)
                // A missing pickup time gives empty strings for both formatted fields. Waypoints
                // keep only non-null, non-empty descriptions, so [null, "", "Airport"] becomes
                // ["Airport"].
                viewModel.bookingState.postValue(
                    AddressInfoCellModel(
                        null,
                        booking.pickupTime?.let { viewModel.stringFormatter.format(it) } ?: "",
                        booking.pickupTime?.let { viewModel.amountFormatter.format(it) } ?: "",
                        booking.pickupAddress?.description.normalizeSpaces(),
                        booking.destinationAddress?.description.normalizeSpaces(),
                        booking.waypoints
                            ?.mapNotNull { it.description }
                            ?.filter { it.isNotEmpty() }
                            ?: emptyList())
                )
                val driver = booking.driver?.name
                val vehicle = booking.vehicle?.let { it.formatAddressLine(viewModel.getApplication<Application>()) }
                // Posts null rather than an empty model when neither a driver name nor a vehicle
                // line exists.
                viewModel.priceState.postValue(
                    if (driver != null || vehicle != null)
                        HistoryDetailsDriverModel(driver, vehicle)
                    else null)
                val pricing = booking.pricing
                // Rows keep this fixed order, and absent parts become nulls that filterNotNull
                // drops. Fare and booking fees appear whenever present, even at zero, and booking
                // fees use the SUBCHARGE type.
                viewModel.tripsState.postValue(listOf(
                    pricing?.fare?.let {
                        HistoryDetailsChargeModel(
                            viewModel.moneyFormatter.format(it, viewModel.currencyCode), resolve(viewModel, R.string.receipt_trip),
                            HistoryDetailsChargeType.REGULAR)},
                    pricing?.bookingFees?.let {
                        HistoryDetailsChargeModel(
                            viewModel.moneyFormatter.format(
                                it.currencyAmount, viewModel.currencyCode),
                            resolve(viewModel, R.string.receipt_taxes_and_fees), HistoryDetailsChargeType.SUBCHARGE)},
                    pricing?.additionalFees?.takeIf { it > 0 }?.let {
                        // Toll, cancellation and no-show fees are shown only when above zero and
                        // are converted to Double before formatting, so additionalFees of 0 adds
                        // no toll row while 3 adds one.
                        HistoryDetailsChargeModel(
                            viewModel.moneyFormatter.format(it.toDouble(), viewModel.currencyCode),
                            resolve(viewModel, R.string.receipt_toll_fees), HistoryDetailsChargeType.REGULAR)},
                    pricing?.cancellationFees?.takeIf { it > 0 }?.let {
                        HistoryDetailsChargeModel(
                            viewModel.moneyFormatter.format(it.toDouble(), viewModel.currencyCode),
                            resolve(viewModel, R.string.receipt_cancellation_fees), HistoryDetailsChargeType.REGULAR)},
                    pricing?.noShowFee?.takeIf { it > 0 }?.let {
                        HistoryDetailsChargeModel(
                            viewModel.moneyFormatter.format(it.toDouble(), viewModel.currencyCode),
                            resolve(viewModel, R.string.receipt_noshow_fees), HistoryDetailsChargeType.REGULAR)}).filterNotNull())
                val tip = booking.tip
                // Without a tip this posts null; the tip's label embeds the amount label that
                // getAmountLabel builds from the tip's monetary amount.
                viewModel.selectedTripState.postValue(tip
                    ?.let {
                        val tipAmount = it.monetaryAmount
                        HistoryDetailsChargeModel(
                            viewModel.moneyFormatter.format(
                                tipAmount.currencyAmount, viewModel.currencyCode),
                            resolveFormat(viewModel, R.string.select_tip_as_a_gratuity,
                                viewModel.getAmountLabel(tipAmount)), HistoryDetailsChargeType.REGULAR)})
                // Coupon (promo code) discounts become promo rows labelled with the discount's display name,
                // or an empty string when it has none; every other type becomes a regular charge
                // row. Discounts without a configuration are skipped.
                viewModel.tripsListState.postValue((
                    pricing?.discounts?.mapNotNull { discountModel ->
                        when (discountModel.type) {
                            COUPON -> discountModel.config
                                ?.let {
                                    HistoryDetailsPromoChargeModel(
                                        resolveFormat(viewModel, R.string.promo_credit, viewModel.moneyFormatter.format(
                                            it.currencyAmount, viewModel.currencyCode)),
                                        resolveFormat(viewModel, R.string.receipt_promo_code),
                                        promoCodeDisplayName = discountModel.displayName ?: "")}
                            else -> discountModel.config
                                ?.let {
                                    HistoryDetailsChargeModel(
                                        resolveFormat(viewModel, R.string.promo_credit, viewModel.moneyFormatter.format(
                                            it.currencyAmount, viewModel.currencyCode)),
                                        resolveFormat(viewModel, R.string.mobil_credit_allowance,
                                            viewModel.getAmountLabel(it)), HistoryDetailsChargeType.REGULAR)}
                        }
                    }
                    ?: emptyList()).filterNotNull())
                // The fees link appears only when pricing exists and reports fees; its click runs
                // a PricingSaveAction built over this same pricing.
                viewModel.paymentState.postValue(
                    if (pricing != null && pricing.hasFees()) ActionableTextModel(
                        resolve(viewModel, R.string.booking_pricing_cancellation_fees),
                        onClick = PricingSaveAction(viewModel, pricing)::invoke, enabled = true)
                    else null)
                // Runs in its own coroutine on the view model's scope, so fareState may be posted
                // after the screen state below, and invokeSuspend does not wait for it.
                viewModel.viewModelScope.launch {
                    viewModel.fareState.postValue(viewModel.getPaymentModel(booking))
                }
                viewModel.currencyState.postValue(booking.attributeExtras)
                // Set after all the synchronous posts, so the screen state changes only once the
                // other states have been posted.
                viewModel.setScreenState(0)
            }
            is Result.ErrorResult -> viewModel.setScreenState(1)
        }
    }
}
