/*
 * Coupon model in which only id is required; code, display texts, validity dates, discount, fleet
 * and banner text may each be null.
 */
package domain.coupon

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import java.time.ZonedDateTime

data class DomainCoupon(
    val id: String,
    val code: String?,
    val displayName: String?,
    val displayDescription: String?,
    val startDate: ZonedDateTime?,
    val expirationDate: ZonedDateTime?,
    val discount: DomainMonetaryAmount?,
    val fleetId: String?,
    val fleetName: String?,
    val bannerDisplayText: String?,
)
