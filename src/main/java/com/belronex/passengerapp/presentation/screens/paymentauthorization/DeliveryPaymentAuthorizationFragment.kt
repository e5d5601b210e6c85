/*
 * Gives the delivery payment authorization base fragment its client secret and payment method id,
 * read from this fragment's navigation arguments through two overridden getters.
 */
package com.belronex.passengerapp.presentation.screens.paymentauthorization

import androidx.navigation.fragment.navArgs
import app.hilt.injection.DeliveryPaymentAuthorizationFragmentArgs
import app.hilt.injection.DeliveryPaymentAuthorizationViewModel
import app.hilt.injection.HiltDeliveryPaymentAuthorizationFragment

class DeliveryPaymentAuthorizationFragment : HiltDeliveryPaymentAuthorizationFragment<DeliveryPaymentAuthorizationViewModel>(DeliveryPaymentAuthorizationViewModel::class.java) {
    /**
     * Both values come from DeliveryPaymentAuthorizationFragmentArgs, so navigation to this screen
     * must supply both arguments.
     */
    override fun getAuthorizationClientSecret() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret
    override fun getAuthorizationPaymentMethodId() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
