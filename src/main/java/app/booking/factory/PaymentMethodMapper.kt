package app.booking.factory

import app.parcel.BusinessSolutionPaymentMethod
import app.parcel.CashMethod
import app.parcel.CardMethod
import app.parcel.DomainPaymentMethod
import app.parcel.GooglePayMethod
import app.parcel.ApplePayMethod
import app.parcel.isPersonalPayment
import payment2.AccountType
import payment2.CardBrand
import payment2.PaymentMethod2
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard

/*
 *  Functions that map [PaymentMethodV2] to [DomainCard] and payment methods to [PaymentMethod2].
 */

fun PaymentMethodV2.toPaymentMethodLabel(): String? {
    // A non-empty displayName always wins. Otherwise the label is built from the business account
    // and passenger group names, e.g. "Sales" and "Night" give "Sales - Night". Only one name
    // gives that name, and neither gives null.
    return if (displayName.isNullOrEmpty()) {
        val businessAccountName = businessAccount?.name
        val passengerGroupName = businessAccount?.passengerGroup?.name
        when {
            businessAccountName.isNullOrEmpty().not() && passengerGroupName.isNullOrEmpty().not() -> "$businessAccountName - $passengerGroupName"
            businessAccountName.isNullOrEmpty().not() -> businessAccountName
            passengerGroupName.isNullOrEmpty().not() -> passengerGroupName
            else -> null
        }
    } else {
        displayName
    }
}

/**
 * Matching ignores case, so "VISA" and "Visa" both map to VISA; null or unrecognised brands map to
 * UNKNOWN.
 */
fun String?.toCardBrand() = when (this?.lowercase()) {
    "visa" -> CardBrand.VISA
    "mastercard" -> CardBrand.MASTERCARD
    "amex" -> CardBrand.AMEX
    "discover" -> CardBrand.DISCOVER
    "jcb" -> CardBrand.JCB
    "diners" -> CardBrand.DINERS
    "unionpay" -> CardBrand.UNION_PAY
    else -> CardBrand.UNKNOWN
}

@Suppress("ComplexCondition")
fun PaymentMethodV2.toDomainCard(): DomainCard? {
    // Any other method type, or a card without an id, gives null, so non-card methods produce no
    // DomainCard.
    return if (
        (paymentMethodType == PaymentMethodTypeV2.personalCard || paymentMethodType == PaymentMethodTypeV2.businessCard) &&
        id != null
    ) {
        DomainCard(
            id = id,
            expMonth = stripePaymentMethod?.expiration?.month,
            expYear = stripePaymentMethod?.expiration?.year,
            last4 = stripePaymentMethod?.last4,
            brand = stripePaymentMethod?.brand.toCardBrand(),
            isValid = stripePaymentMethod?.isValid ?: true,
            displayName = toPaymentMethodLabel(),
            accountType = when (ownerType) {
                PaymentAccountType.PERSONAL -> AccountType.PERSONAL
                PaymentAccountType.BUSINESS -> AccountType.BUSINESS
                else -> AccountType.UNKNOWN
            },
            isEditable = canPassengerEdit ?: false,
            dataSourceId = stripePaymentMethod?.id,
            businessAccountId = businessAccount?.id,
            canUseForBooking = canUseForBooking ?: true
        )
    } else {
        null
    }
}

/**
 * Google Pay, Apple Pay and any unmatched method type all map to personalCard. DomainCard is
 * checked before CardMethod, so a DomainCard never reaches the tormenix branch.
 */
fun DomainPaymentMethod.toPaymentMethodType(): PaymentMethod2 {
    return when (this) {
        is CashMethod -> PaymentMethod2.cash
        is GooglePayMethod -> PaymentMethod2.personalCard
        is ApplePayMethod -> PaymentMethod2.personalCard
        is DomainCard -> {
            // A card whose isPersonalPayment is false maps to businessCard.
            if (isPersonalPayment) {
                PaymentMethod2.personalCard
            } else {
                PaymentMethod2.businessCard
            }
        }
        is BusinessSolutionPaymentMethod -> PaymentMethod2.businessDispatchInvoice
        is CardMethod -> PaymentMethod2.tormenix
        else -> PaymentMethod2.personalCard
    }
}
