/*
 * Hosts the driver-not-found booking screen, a Compose BookingScreen drawn inside a data-bound
 * card layout and driven by DriverNotFoundViewModel, with isDismissible set to false. onCreateView
 * ties the layout to the view lifecycle, forwards booking updates, and then starts both view
 * models. onPause cancels polling and onResume calls the view model's onResume, so the two
 * alternate with the fragment's time in the foreground.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.binding.ComposeHostCardBinding
import drivernotfound.DriverNotFoundBaseFragment
import app.drivernotfound.DriverNotFoundViewModel
import app.booking.domain.BookingScreen
import app.theme.PassengerTheme

class DriverNotFoundFragment : DriverNotFoundBaseFragment<DriverNotFoundViewModel>(DriverNotFoundViewModel::class.java) {
    //region Overridden Functions
    override val isDismissible get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Layout hosting the ComposeView
        val dataBinding: ComposeHostCardBinding = DataBindingUtil.inflate(inflater, 2131492930, container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        // The observer is tied to viewLifecycleOwner, so it is removed along with the view. The
        // emitted booking is ignored, and each update only triggers onBookingLoaded.
        viewModel.bookingLiveData.observe(viewLifecycleOwner, Observer { viewModel.onBookingLoaded() })
        with(dataBinding.composeView) {
            setContent {
                PassengerTheme(false) {
                    BookingScreen(viewModel)
                }
            }
        }
        viewModel.onStart()
        elnoViaViewModel.onStart()
        return dataBinding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelPolling()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
    //endregion
}
