/*
 * Shows a Compose tip screen for one booking and sends its actions to a BookingPaymentViewModel.
 * onCreateView reads the booking id from navigation arguments, loads the tip, then renders the
 * screen from the view model's uiState flow. Each user action in the screen calls one view model
 * method. onActivityResult handles the Google Pay result by handing the payment JSON to the view
 * model or re-enabling the send button. onPause stops the view model's polling.
 */
package com.belronex.passengerapp.presentation.screens.dalleLorTrip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.binding.ComposeHostHeaderBinding
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.R
import kotlinx.coroutines.flow.update
import app.theme.PassengerTheme
import app.presentation.tip.BookingPaymentViewModel
import app.presentation.tip.HiltBaseFragment
import app.presentation.tip.DalleLorTripFragmentArgs
import app.presentation.tip.DalleLorTripScreen

class DalleLorTripFragment : HiltBaseFragment<BookingPaymentViewModel>(
    BookingPaymentViewModel::class.java
) {
    override val isDismissible get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by the base class is not used; this fragment returns its own binding
        // root instead.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: ComposeHostHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.compose_host_header, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val args: DalleLorTripFragmentArgs by navArgs()
        // This runs on every onCreateView, so the tip is loaded again whenever the fragment's view
        // is recreated.
        viewModel.loadTip(args.bookingId)

        binding.composeView.setContent {
            // collectAsState recomposes the screen on every new uiState value, so the screen
            // always shows the latest state.
            val state = viewModel.uiState.collectAsState()
            PassengerTheme(false) {
                // The screen's own form: its past-trips link closes the screen, its custom tip sets the amount.
                DalleLorTripScreen(
                    screenState = state.value,
                    onTipClick = { viewModel.updateTip(it) },
                    onDismissClick = { viewModel.backClicked() },
                    onSendTipClickBeforeConfirmation = { viewModel.sendTip() },
                    onProcessTipPayment = { viewModel.pay() },
                    onResetTipState = { viewModel.retryOnError() },
                    onNavigateToTripHistory = { viewModel.backClicked() },
                    onSetCustomTipAmount = { viewModel.setCustomTip(it) },
                    customTipAmount = state.value.currentTipAmount
                )
            }
            // Keyed on Unit, so onBookingCancelled runs once on first composition and not again
            // when uiState changes.
            LaunchedEffect(Unit) {
                elnoViaViewModel.onBookingClosed()
            }
        }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 555 is handled, and only the OK and cancelled result codes within it;
        // any other code falls through and changes nothing.
        when (requestCode) {
            // Google Pay payment data result
            555 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // If the intent is null or carries no PaymentData, nothing is sent and the
                        // button state is left as it was.
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let { viewModel.handleGooglePayIntent(it.toJson()) }
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        // A cancelled Google Pay sheet leaves the pay action enabled so payment can
                        // be attempted again.
                        viewModel.uiState.update { it.copy(isSendTipButtonEnabled = true) }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Polling stops each time the fragment pauses, including when another activity such as the
        // payment sheet comes to the front.
        viewModel.cancelPolling()
    }
}
