/*
 * Seven payment method constants with no SerializedName overrides, so Gson matches them by these
 * exact names.
 */
package com.belronex.core.data.model.booking.network

enum class PaymentMethodTypeV2 {
    cash,
    googlePay,
    personalCard,
    businessCard,
    businessDispatchInvoice,
    applePay,
    tormenix,
}
