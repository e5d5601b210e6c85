/*
 * Drives the offer coupon list by fetching coupons through fleetUseCase and keeping the fetched
 * selection in coupons. The list is built as a code header, then the selected coupon or an empty
 * message, then an available-coupons header and the available rows. The redeem, remove and
 * add-by-code actions change the selection through redeemUseCase. The base class's lifecycle hooks
 * only send analytics events.
 */
package app.promocodes

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.R
import app.bindings.SwitchableActionRunnable
import error.AppError
import app.coupon.CouponListViewModelBase
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel
import app.coupon.model.BannerModel
import app.coupon.model.BannerType
import app.coupon.model.PrimaryButtonModel
import app.coupon.view.CouponAddedCellModel
import app.coupon.view.CouponEmptyCellModel
import app.coupon.view.CouponCellModel
import app.coupon.view.CouponRedeemedCellModel
import app.hilt.injection.CouponTracker
import app.configuration.ConfigurationRepository
import usecase.setcurrentselectedcoupon.SetCurrentSelectedCouponUseCaseImpl
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl
import app.coupons.FetchCouponsWithSelectionUseCaseImpl
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import app.analytics.ErrorState
import serialization.EnumMapAdapter
import com.belronex.core.data.model.coupon.CouponRequestBody
import app.favourites.LongDateFormatter
import app.favourites.SuffixFormatter
import app.favourites.CurrencyTextFormatter
import analytics.events.AddPromoCodeFailedEvent
import analytics.events.AddPromoCodeSelectedEvent
import analytics.events.AddPromoCodeSucceededEvent
import analytics.events.PromoCodeListViewedEvent
import app.resources.resolveString as getString
import app.resources.formatString as getString
import app.ui.common.trackEvent
import domain.coupon.DomainCoupon
import kotlinx.coroutines.launch

class OfferCouponListViewModel(
        application: Application,
        enumMapAdapter: EnumMapAdapter,
        longDateFormatter: LongDateFormatter,
        suffixFormatter: SuffixFormatter,
        currencyTextFormatter: CurrencyTextFormatter,
        switchableActionRunnable: SwitchableActionRunnable,
        private val couponsUseCase: ErrorState,
        private val fleetUseCase: FetchCouponsWithSelectionUseCaseImpl,
        private val redeemUseCase: SetCurrentSelectedCouponUseCaseImpl,
        private val currentOfferUseCase: FetchCurrentOfferUseCaseImpl,
        private val couponTracker: CouponTracker,
        configurationRepository: ConfigurationRepository
) : CouponListViewModelBase(application, enumMapAdapter, longDateFormatter, suffixFormatter, currencyTextFormatter, configurationRepository, switchableActionRunnable) {
    /**
     * Holds zero or one coupon, because only fetchCoupons reassigns it, from listOfNotNull of the
     * selection. buildListItems and toCouponListItem both read it, so they reflect the last
     * successful fetch.
     */
    private var coupons: MutableList<DomainCoupon> = arrayListOf()

    /**
     * This hook and the three below each send one fixed event through couponsUseCase and do
     * nothing else. Here the event is AddPromoCodeFailedEvent, and the event each hook sends is
     * set by its code, not by its name.
     */
    override fun onBookingUpdated() {
        trackEvent(couponsUseCase, AddPromoCodeFailedEvent)
    }

    override fun onBookingDismissed() {
        trackEvent(couponsUseCase, PromoCodeListViewedEvent)
    }

    override fun onBookingCleared() {
        trackEvent(couponsUseCase, AddPromoCodeSelectedEvent)
    }

    override fun onBookingReset() {
        trackEvent(couponsUseCase, AddPromoCodeSucceededEvent)
    }

    /**
     * An ErrorResult is passed through unchanged and leaves coupons as it was. A success stores
     * the selection first and returns only result.data.items.
     */
    override suspend fun fetchCoupons(): Result<List<DomainCoupon>> = when (val result = fleetUseCase.fetchCoupons()) {
        is SuccessResult -> {
            coupons = listOfNotNull(result.data.selection).toMutableList()

            // The offer check runs after coupons has been updated. When the check fails, the
            // screen receives an error while the new selection stays stored.
            if (hasValidCurrentOffer()) {
                SuccessResult(result.data.items)
            } else {
                ErrorResult(AppError(message = "No current fleet selected"))
            }
        }
        is ErrorResult -> result
    }

    /** A typed code is added to the passenger's coupons at the backend, and its coupon is redeemed on the booking. */
    override suspend fun addCouponCode(code: String): Result<List<DomainCoupon>> {
        // The createCoupon result is returned as-is. Redemption happens only on success, for the
        // first returned coupon whose code matches ignoring case, so "summer10" would select a
        // coupon coded "SUMMER10". The redemption's own outcome does not change the returned
        // value.
        val added = fleetUseCase.activeCouponsUseCase.client.createCoupon(CouponRequestBody(code))
        (added as? SuccessResult)?.data?.firstOrNull { it.code.equals(code, ignoreCase = true) }
                ?.let { redeemUseCase.setCurrentSelectedCoupon(it) }
        return added
    }

    /**
     * For one selected coupon, the rows are the code header, one redeemed alert banner, the
     * available header, and then whatever buildCouponItems yields.
     */
    override fun buildListItems(): ArrayList<Any> {
        val items: ArrayList<Any> = ArrayList()
        items += createCodeHeader(getString(R.string.offer_campaigns_code_title))

        if (coupons.isEmpty()) {
            items += CouponEmptyCellModel(getString(R.string.offer_campaigns_code_message))
        } else {
            items.addAll(coupons.map { c ->
                val title = formatDiscount(c)
                val startIcon = IconModel(R.drawable.check_fill)
                // The trash click captures this coupon c and clears the selection through
                // onRemoveCoupon.
                val endIcon = IconModel(R.drawable.trash) { onRemoveCoupon(c) }
                CouponRedeemedCellModel(
                        BannerModel(
                                cellModel = CellModel(title = title, subtitle = c.displayDescription, startIcon = startIcon, endIcon = endIcon),
                                bannerType = BannerType.Alert
                        )
                )
            })
        }

        items += createCodeHeader(getString(R.string.offer_campaigns_avail_coups_title))
        items.addAll(buildCouponItems())

        return items
    }

    override fun onStop() {
        super.onStop()
        couponTracker.clear()
    }

    /**
     * The coupon already held in coupons, matched by equals, gets no cell. Every other coupon gets
     * a redeem button that selects it.
     */
    override fun toCouponListItem(coupon: DomainCoupon): CouponCellModel? =
            if (!coupons.contains(coupon)) {
                CouponAddedCellModel(
                        id = coupon.id,
                        cell = CellModel(title = formatDiscount(coupon), subtitle = coupon.displayDescription),
                        redeemModel = PrimaryButtonModel(title = getString(R.string.offer_campaigns_redeem)) { onRedeemCoupon(coupon) }
                )
            } else {
                null
            }

    private fun onRedeemCoupon(coupon: DomainCoupon) {
        // The launched job is not kept, and the use case's result is ignored. Nothing here
        // refreshes the list.
        viewModelScope.launch {
            redeemUseCase.setCurrentSelectedCoupon(coupon)
        }
    }

    private fun onRemoveCoupon(coupon: DomainCoupon) {
        // Passing null clears the selection. The completion handler runs once the job ends,
        // receiving the failure or null.
        viewModelScope.launch {
            redeemUseCase.setCurrentSelectedCoupon(null)
        }.invokeOnCompletion { DriverFragmentCallback(this, 0).invoke(it) }
    }

    /**
     * Any ErrorResult from determineCurrentOffer counts as having no current offer.
     */
    private suspend fun hasValidCurrentOffer() =
            currentOfferUseCase.determineCurrentOffer(null, "") is SuccessResult
}
