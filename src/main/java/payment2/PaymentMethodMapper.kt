/*
 * Converts payment method types between the network enum and PaymentMethod2, returning null for
 * null or unmatched input.
 */
package payment2

import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

fun toDomainPaymentMethod(v: PaymentMethodTypeV2?) = when (v) {
    // Google Pay, personal card and Apple Pay all collapse to personalCard, so mapping back yields
    // personalCard and the wallet type is lost.
    PaymentMethodTypeV2.googlePay,
    PaymentMethodTypeV2.personalCard,
    PaymentMethodTypeV2.applePay -> PaymentMethod2.personalCard
    PaymentMethodTypeV2.businessCard -> PaymentMethod2.businessCard
    PaymentMethodTypeV2.businessDispatchInvoice -> PaymentMethod2.businessDispatchInvoice
    PaymentMethodTypeV2.tormenix -> PaymentMethod2.tormenix
    PaymentMethodTypeV2.cash -> PaymentMethod2.cash
    else -> null
}

fun toNetworkPaymentMethod(e: PaymentMethod2?) = when (e) {
    PaymentMethod2.personalCard -> PaymentMethodTypeV2.personalCard
    PaymentMethod2.businessCard -> PaymentMethodTypeV2.businessCard
    PaymentMethod2.businessDispatchInvoice -> PaymentMethodTypeV2.businessDispatchInvoice
    PaymentMethod2.tormenix -> PaymentMethodTypeV2.tormenix
    PaymentMethod2.cash -> PaymentMethodTypeV2.cash
    else -> null
}
