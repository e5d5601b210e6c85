/*
 * Feeds the booking payment authorization base fragment its client secret and payment method id,
 * both taken from this fragment's navigation arguments through two overridden getters.
 */
package com.belronex.passengerapp.presentation.screens.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.hilt.injection.BookingPaymentAuthorizationFragmentArgs
import app.hilt.injection.BookingPaymentAuthorizationViewModel
import app.hilt.injection.HiltBookingPaymentAuthorizationFragment

class BookingPaymentAuthorizationFragment : HiltBookingPaymentAuthorizationFragment<BookingPaymentAuthorizationViewModel>(BookingPaymentAuthorizationViewModel::class.java) {
    /**
     * Each call reads navArgs anew, so the arguments must be set before either getter runs.
     */
    override fun getAuthorizationClientSecret() = navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret
    override fun getAuthorizationPaymentMethodId() = navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
