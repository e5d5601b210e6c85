/*
 * Getting the current promo code only delegates to fetchCoupon and returns its result.
 */
package app.booking.offer

private suspend fun OfferViewModel.getCurrentPromoCode() = fetchCoupon()
