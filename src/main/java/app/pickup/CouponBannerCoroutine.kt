/*
 * Builds the coupon banner text and writes it to couponBannerState. It checks the coupon flag in
 * configurationRepository, fetches active coupons, and formats the first coupon's discount with
 * percentFormatter or monetaryFormatter.
 */
package app.pickup

import app.result.Result
import com.belronex.core.domain.model.monetary.DomainDiscountType
import com.belronex.passengerapp.presentation.screens.bootomsheets.pickupAddressFragment.PickupAddressViewModel

// Shows the banner for the first active coupon, or clears it when there is nothing to show.
suspend fun PickupAddressViewModel.couponBannerCoroutine() {
                // A disabled flag, a fetch error or an empty list each sets the state to null, so
                // an earlier banner never stays visible.
                if (configurationRepository.isCouponEnabled()) {
                    when (val result = couponRepository.fetchActive()) {
                        is Result.Success -> {
                            val coupon = result.data.firstOrNull()
                            if (coupon != null) {
                                val currencySymbol = configurationRepository.getCurrencyCode()
                                val discountString = coupon.discount?.let {
                                    when (it.type) {
                                        DomainDiscountType.PERCENT -> percentFormatter.format(it.amountAsType?.toInt())
                                        DomainDiscountType.FIXED_AMOUNT -> monetaryFormatter.format(it.amountAsType, currencySymbol)
                                        else -> null
                                    }
                                }
                                // The formatted discount gates the banner: a missing discount or
                                // another type yields null even if bannerDisplayText is set;
                                // otherwise bannerDisplayText wins over the string resource.
                                couponBannerState.value = discountString?.let {
                                    coupon.bannerDisplayText ?: getString(R.string.coupon_banner_text, it)
                                }
                            } else {
                                couponBannerState.value = null
                            }
                        }
                        is Result.Error -> couponBannerState.value = null
                    }
                } else {
                    couponBannerState.value = null
                }
            }
