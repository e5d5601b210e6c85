/*
 * Shows the payment authorization confirmation as Compose content inside a data-bound host layout,
 * starting the activity-wide main view model and then this screen's view model each time the view
 * is created.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentauthorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ComposeHostListBinding
import app.paymentauth.PaymentAuthContent
import app.paymentauth.PaymentAuthorizationConfirmationViewModel
import app.paymentauth.PaymentAuthorizationFragmentBase
import com.belronex.passengerapp.R

class PaymentAuthorizationConfirmationFragment :
    PaymentAuthorizationFragmentBase<PaymentAuthorizationConfirmationViewModel>(PaymentAuthorizationConfirmationViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: ComposeHostListBinding = DataBindingUtil.inflate(
            inflater, R.layout.compose_host_list, container, false
        )
        // The bound layout only hosts the Compose view; binding to the view lifecycle ties it to
        // this view rather than to the fragment instance.
        binding.lifecycleOwner = viewLifecycleOwner

        mainViewModel.onStart()
        viewModel.onStart()

        binding.composeView.setContent {
            PaymentAuthContent()
        }
        return binding.root
    }
}
