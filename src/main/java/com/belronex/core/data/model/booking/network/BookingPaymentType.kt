/*
 * Booking payment kinds, matched by Gson to exact constant names.
 */
package com.belronex.core.data.model.booking.network

enum class BookingPaymentType {
    cash, creditCard, businessAccount, googlePay, applePay, tormenix,
    PENDING, CALLBACK
}
