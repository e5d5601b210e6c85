/*
 * Hosts a banner for a pending booking as Compose content inside a data-bound sheet layout, with
 * back navigation off and the toolbar hidden. onCreateView ties the layout to the view lifecycle,
 * forwards booking updates to PendingElnoViaViewModel, and starts the inherited elnoViaViewModel.
 * The fragment's own view model gets no onStart here; it is driven by onResume, and onPause
 * cancels its polling.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.compose.runtime.currentComposer
import app.binding.ComposeHostSheetBinding as FragmentPendingRideTrackingBannerBinding
import app.elnovia.pending.HiltBaseFragment as BasePendingElnoViaFragment
import app.elnovia.pending.PendingElnoViaComposables
import app.elnovia.pending.PendingElnoViaViewModel

class PendingElnoViaFragment : BasePendingElnoViaFragment<PendingElnoViaViewModel>(PendingElnoViaViewModel::class.java) {

    //region Overridden Functions
    override val isBackNavigationAllowed = false
    override val isToolbarVisible = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Layout hosting the banner ComposeView
        val activityBinding = DataBindingUtil.inflate<FragmentPendingRideTrackingBannerBinding>(inflater, 2131492933, container, false)
        activityBinding.lifecycleOwner = viewLifecycleOwner
        // The observer is bound to viewLifecycleOwner, so a recreated view gets a fresh one. The
        // booking value is ignored, and only the fact of an update reaches onBookingLoaded.
        viewModel.bookingLiveData.observe(viewLifecycleOwner, Observer { viewModel.onBookingLoaded() })
        elnoViaViewModel.onStart()
        with(activityBinding.composeView) {
            setContent { PendingElnoViaComposables.bannerComposable(currentComposer, 0) }
        }
        return activityBinding.root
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
