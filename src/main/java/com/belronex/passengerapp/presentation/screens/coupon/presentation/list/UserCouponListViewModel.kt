/*
 * Supplies the coupon list base with its network calls, row layout, cell model and analytics
 * hooks. The base calls fetchCoupons and addCouponCode, which go to the coupon data source, then
 * builds the rows through buildListItems and toCouponListItem. The four hooks at the end only
 * track analytics events, and their names do not match the events they send.
 */
package com.belronex.passengerapp.presentation.screens.coupon.presentation.list

import analytics.events.AddPromoCodeFailedEvent
import analytics.events.AddPromoCodeSelectedEvent
import analytics.events.AddPromoCodeSucceededEvent
import analytics.events.PromoCodeListViewedEvent
import android.app.Application
import app.R
import app.configuration.ConfigurationRepository
import app.coupon.CouponListViewModelBase
import app.coupon.cell.CellModel
import app.coupon.network.CouponNetworkDataSource
import app.coupon.view.CouponAddedCellModel
import app.coupon.view.CouponCellModel
import app.favourites.CurrencyTextFormatter
import app.favourites.LongDateFormatter
import app.favourites.SuffixFormatter
import app.result.Result
import app.resources.resolveString as getString
import app.ui.common.trackEvent
import com.belronex.core.data.model.coupon.CouponRequestBody
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import domain.coupon.DomainCoupon

/**
 * The passenger's promo codes, as the side menu's promo codes flow lists them: the active coupons
 * under their header, and a code typed in the add cell is added to them.
 */
class UserCouponListViewModel(
    application: Application,
    private val coupons: CouponNetworkDataSource,
    longDateFormatter: LongDateFormatter,
    suffixFormatter: SuffixFormatter,
    currencyTextFormatter: CurrencyTextFormatter,
    configurationRepository: ConfigurationRepository,
    private val analytics: TrackAnalyticsEventUseCase,
    onDismiss: () -> Any?,
) : CouponListViewModelBase(application, null, longDateFormatter, suffixFormatter, currencyTextFormatter, configurationRepository, onDismiss) {

    /**
     * Passes 50, the "active" filter and null to the data source, and returns its result
     * unchanged, failures included.
     */
    override suspend fun fetchCoupons(): Result<List<DomainCoupon>> = coupons.fetchCoupons(50, "active", null)

    /**
     * The typed code goes into the request body as given, and the coupon list that comes back is
     * returned as is.
     */
    override suspend fun addCouponCode(code: String): Result<List<DomainCoupon>> = coupons.createCoupon(CouponRequestBody(code))

    /**
     * The header always comes first, so an empty coupon list yields only the header, and two
     * coupons yield three items.
     */
    override fun buildListItems(): ArrayList<Any> {
        val items = ArrayList<Any>()
        items.add(createCodeHeader(getString(R.string.offer_campaigns_avail_coups_title)))
        items.addAll(buildCouponItems())
        return items
    }

    /**
     * Each coupon becomes an added-coupon cell keyed by its id, titled with its formatted discount
     * and subtitled with its description. The last argument is null.
     */
    override fun toCouponListItem(coupon: DomainCoupon): CouponCellModel =
        CouponAddedCellModel(coupon.id, CellModel(title = formatDiscount(coupon), subtitle = coupon.displayDescription), null)

    /**
     * Each of these four overrides only tracks one event: this one tracks the add-code failure,
     * the next the list view, then the add selection, then the add success.
     */
    override fun onBookingUpdated() = trackEvent(analytics, AddPromoCodeFailedEvent)

    override fun onBookingDismissed() = trackEvent(analytics, PromoCodeListViewedEvent)

    override fun onBookingCleared() = trackEvent(analytics, AddPromoCodeSelectedEvent)

    override fun onBookingReset() = trackEvent(analytics, AddPromoCodeSucceededEvent)
}
