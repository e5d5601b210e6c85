package com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization

import androidx.navigation.fragment.navArgs
import pairing.payment.HiltPairingPaymentAuthorizationFragment
import pairing.payment.PairingPaymentAuthorizationFragmentArgs
import pairing.payment.PairingPaymentAuthorizationViewModel

class PairingPaymentAuthorizationFragment : HiltPairingPaymentAuthorizationFragment<PairingPaymentAuthorizationViewModel>(PairingPaymentAuthorizationViewModel::class.java) {
    /**
     * The client secret is read from the navigation argument authorizationClientSecret, so that
     * argument must be supplied when navigating here.
     */
    override fun getAuthorizationClientSecret() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret
    /**
     * The payment method id comes from the authorizationPaymentMethodId argument.
     */
    override fun getAuthorizationPaymentMethodId() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
