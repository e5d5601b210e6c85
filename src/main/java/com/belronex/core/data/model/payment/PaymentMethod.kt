/*
 * One stored payment method: its provider, account type, booking payment type, edit permission and
 * display name.
 */
package com.belronex.core.data.model.payment

import com.belronex.core.data.model.booking.network.BookingPaymentType

/**
 * Every field is nullable and defaults to null, so readers must check each one.
 */
data class PaymentMethod(
    val id: String? = null,
    val paymentProvider: PaymentProvider? = null,
    val accountType: PaymentAccountType? = null,
    val paymentType: BookingPaymentType? = null,
    val canUserEdit: Boolean? = null,
    val displayName: String? = null,
    val providerPaymentMethod: ProviderPaymentMethod? = null
)
