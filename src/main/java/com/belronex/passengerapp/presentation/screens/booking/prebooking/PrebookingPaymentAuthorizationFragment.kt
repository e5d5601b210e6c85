/*
 * Hosts the prebooking payment authorization screen. On create, it loads the booking named in the
 * navigation arguments. It then inflates a footer layout whose ComposeView renders
 * PaymentAuthorizationScreen with the view model, and it notifies the view model on each resume.
 * Results from started activities arrive in onActivityResult: request 555 is parsed as payment
 * data, and each other code goes straight to the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.R
import app.binding.ComposeHostFooterBindingBase
import app.prebooking.PaymentAuthorizationScreen
import app.prebooking.PrebookingPaymentAuthorizationFragmentArgs
import prebooking.PrebookingPaymentAuthorizationFragmentBase
import app.prebooking.PrebookingPaymentAuthorizationViewModel
import app.theme.PassengerTheme

class PrebookingPaymentAuthorizationFragment :
    PrebookingPaymentAuthorizationFragmentBase<PrebookingPaymentAuthorizationViewModel>(
        PrebookingPaymentAuthorizationViewModel::class.java
    ) {
    override val shouldRetainState: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay payment data request
            555 -> {
                // A successful result with no intent, or one that PaymentData cannot parse, is
                // dropped; a result code other than OK or cancelled does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let {
                            viewModel.onGooglePayResult(it.toJson())
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancelling only clears payment method progress; nothing is forwarded as a
                    // result.
                    viewModel.clearPaymentMethodProgress()
                }
            }

            else -> viewModel.onPaymentActivityResult(requestCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navArgs: PrebookingPaymentAuthorizationFragmentArgs by navArgs()

        // loadBooking is skipped when bookingId is null.
        navArgs.bookingId?.let {
            viewModel.loadBooking(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base's returned view is discarded, and this fragment's own layout replaces it.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<ComposeHostFooterBindingBase>(
            inflater,
            R.layout.fragment_payment_authorization,
            container,
            false
        ).apply {
            // Binds observers to the view lifecycle so that they stop when the view is destroyed,
            // even if the fragment lives on.
            this.lifecycleOwner = viewLifecycleOwner
        }
        binding.composeView.apply {
            setContent {
                PassengerTheme(false) {
                    PaymentAuthorizationScreen(viewModel)
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from started activities.
        viewModel.onScreenResumed()
    }

}
