package app.booking.factory

import app.monetary.DomainPricingDiscountType
import app.monetary.TipType
import app.tipping.DomainTip
import com.belronex.core.data.model.booking.network.BookingPricingDiscount
import com.belronex.core.data.model.booking.network.BookingPricingDiscountType
import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.monetary.DomainPricingDiscount

public object MonetaryMapper {

    public fun BookingPricingDiscount.toDomainPricingDiscount(): DomainPricingDiscount {
        return DomainPricingDiscount(
            id = id,
            type = when (type) {
                // Any discount type other than COUPON is reported as UNKNOWN.
                BookingPricingDiscountType.COUPON -> DomainPricingDiscountType.COUPON
                else -> DomainPricingDiscountType.UNKNOWN
            },
            displayName = displayName,
            config = discountConfiguration.toDomainMonetaryAmount(),
        )
    }

    public fun MonetaryAmount?.toDomainMonetaryAmount(): DomainMonetaryAmount? {
        // An amount needs at least one of amount or value; for example, both null gives null,
        // while a value with no amount still maps.
        return if (this == null || (amount == null && value == null)) {
            null
        } else {
            DomainMonetaryAmount(
                amountAsType = value,
                type = base.toDomainMonetaryAmountType(),
                currencyAmount = amount,
            )
        }
    }

    /**
     * A missing base becomes UNKNOWN, which toMonetaryAmountBase turns back into null.
     */
    public fun MonetaryAmountBase?.toDomainMonetaryAmountType(): TipType = when (this) {
        MonetaryAmountBase.currency -> TipType.CURRENCY
        MonetaryAmountBase.percentage -> TipType.PERCENTAGE
        null -> TipType.UNKNOWN
    }

    public fun DomainTip?.toMonetaryAmount(): MonetaryAmount? {
        // A null tip, or a tip with no monetary amount, gives null.
        return this?.monetaryAmount?.let {
            MonetaryAmount(
                it.amountAsType,
                it.type.toMonetaryAmountBase(),
                it.currencyAmount,
            )
        }
    }

    public fun TipType.toMonetaryAmountBase(): MonetaryAmountBase? = when (this) {
        TipType.CURRENCY -> MonetaryAmountBase.currency
        TipType.PERCENTAGE -> MonetaryAmountBase.percentage
        TipType.UNKNOWN -> null
    }
}
