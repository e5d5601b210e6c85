/*
 * Hosts the driver-details Compose screen in a data-bound panel and ties its view model to the
 * fragment lifecycle. Polling is cancelled on pause, and the view model's onResume runs on resume.
 * onCreateView inflates the panel, observes driver updates from the main view model, sets the
 * Compose content and starts the elnoVia view model. A Google Pay result is turned into JSON and
 * passed to the view model, and a cancelled payment restarts polling.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.binding.ComposeHostPanelBindingBase
import com.google.android.gms.wallet.PaymentData
import com.belronex.passengerapp.R
import driverdetails.DriverDetailsViewModel
import driverdetails.HiltDriverDetailsFragment
import app.theme.PassengerTheme

class DriverDetailsFragment :
    HiltDriverDetailsFragment<DriverDetailsViewModel>(DriverDetailsViewModel::class.java) {

    override val isNotPrebookingAuthorization get() = false

    override fun onPause() {
        super.onPause()
        // Stops polling while the fragment is paused, for example while the payment activity is in
        // front.
        viewModel.cancelPolling()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: ComposeHostPanelBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.compose_host_panel, container, false)
        // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // Bound to viewLifecycleOwner, so the subscription ends with the view and is added again
        // if the view is recreated.
        mainViewModel.driverLiveData.observe(
            viewLifecycleOwner,
            DriverDetailsObserver { handleDriverUpdate(it) }
        )

        binding.composeView.setContent {
            PassengerTheme(false) {
                DriverDetailsContent(this@DriverDetailsFragment)
            }
        }

        elnoViaViewModel.onStart()

        return binding.root
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google Pay payment request
            555 ->
                when (resultCode) {
                    // A null intent, or one with no payment data, is ignored without calling the
                    // view model.
                    Activity.RESULT_OK ->
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let { viewModel.onGooglePayResult(it.toJson()) }
                        }
                    // Restarts the polling stopped in onPause; any other result code does nothing.
                    Activity.RESULT_CANCELED -> viewModel.startPolling()
                }
        }
    }

    /**
     * Observer whose equality and hash come from the wrapped function, so two wrappers around the
     * same lambda instance are equal.
     */
    class DriverDetailsObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            function(t)
        }

        override fun equals(other: Any?): Boolean {
            return other is DriverDetailsObserver && function == other.function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

    }
}
