package com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization

import androidx.navigation.fragment.navArgs
import pairing.payment.HiltPairingPaymentAuthorizationFragment
import pairing.payment.PairingPaymentAuthorizationFragmentArgs
import pairing.payment.PairingPaymentAuthorizationViewModel

class PairingPaymentAuthorizationFragment : HiltPairingPaymentAuthorizationFragment<PairingPaymentAuthorizationViewModel>(PairingPaymentAuthorizationViewModel::class.java) {
    /**
     * The authorization URL is read from the navigation argument authorizationClientSecret, so
     * that argument must be supplied when navigating here.
     */
    override fun getAuthorizationUrl() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret
    /**
     * The return URL comes from the authorizationPaymentMethodId argument.
     */
    override fun getReturnUrl() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId
}
