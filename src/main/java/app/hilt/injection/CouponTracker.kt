package app.hilt.injection

/**
 * What the in-booking coupon list holds and clears as it stops (its one call, `clear()`): the
 * app's `Clearable` under the name the list gives it.
 */
typealias CouponTracker = app.ui.common.Clearable
