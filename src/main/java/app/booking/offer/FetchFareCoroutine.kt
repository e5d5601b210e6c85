/*
 * Loads the fare for one offer, first looking up coupon details, and runs up to two requests at
 * once inside one coroutine scope: one with the coupon's stop filters and, only when those filters
 * are non-empty, one without any. A successful filtered result goes into the selection's
 * domainFare and a successful unfiltered result into domainDiscountedFare, each firing a
 * FareViewedEvent. Screen state is recomputed only after both awaits, and then a surge banner is
 * built from the stored fare.
 */
package app.booking.offer

import analytics.events2.FareViewedEvent
import app.booking.domain.Offer2
import app.booking.filters.BookingFilters
import app.coupon.cell.CellModel
import app.coupon.model.BannerModel
import app.coupon.model.BannerType
import ui.StringResolver
import app.result.Result
import app.ui.common.trackAsync
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

suspend fun OfferViewModel.fetchFareCoroutine(fareKey: Offer2) {
    val coupon = fetchCouponDetails()
    // Null when no coupon is found, which also skips the second request.
    val couponFilters = coupon?.let { BookingFilters.couponStopIds(coupon.id) }
    coroutineScope {
        val fetchFareDeferred = async {
            userSettingsUseCase.fetchFareForOffer(fareKey, couponFilters)
        }
        val fetchFareWithoutCouponDeferred = async {
            // Example: a coupon whose filter list is empty gives null here, so
            // domainDiscountedFare keeps its earlier value.
            if (!couponFilters.isNullOrEmpty()) {
                // fetch result without coupon only if coupon filters are present
                userSettingsUseCase.fetchFareForOffer(fareKey, null)
            } else {
                null
            }
        }
        // Both requests are already running, so awaiting this one first adds no delay to the
        // second.
        val fareResult = fetchFareDeferred.await()
        if (fareResult is Result.SuccessResult) {
            val fare = fareResult.data
            fare.currencyCode?.let { currencyCode ->
                uiState.update {
                    it.copy(currencyCode = currencyCode)
                }
            }
            // With no selection for fareKey, the fare is not stored, but the event is still
            // tracked.
            offerSelections[fareKey]?.domainFare = fare
            this@fetchFareCoroutine.trackAsync(eventTracker, FareViewedEvent())
        }

        val fareWithoutCouponResult = fetchFareWithoutCouponDeferred.await()
        if (fareWithoutCouponResult is Result.SuccessResult) {
            offerSelections[fareKey]?.domainDiscountedFare = fareWithoutCouponResult.data
            this@fetchFareCoroutine.trackAsync(eventTracker, FareViewedEvent())
        }
        // Runs even when both requests failed, using whatever fares were stored before.
        computeOfferScreenState()

        // Reads the stored fare, so a failed fetch may still show a banner from an earlier fare.
        offerSelections[fareKey]?.domainFare?.surgePrice?.let {
            val message = when (it.type) {
                // Uses the currency code set above whenever this fare carried one.
                SurgeType.AMOUNT -> moneyFormatter.format(it.amountAsType, uiState.value.currencyCode)
                SurgeType.MULTIPLIER -> amountFormatter.format(it.amountAsType?.toInt())
                else -> null
            }
            // Unknown surge types or empty text leave any existing banner as it is.
            if (!message.isNullOrEmpty()) {
                val bannerModel = BannerModel(
                    cellModel = CellModel(title = StringResolver.resolve(this@fetchFareCoroutine, R.string.surge_message, message)),
                    bannerType = BannerType.Info
                )
                uiState.update {
                    it.copy(
                        surgePriceBannerModel = bannerModel
                    )
                }
            }
        }
    }

}
