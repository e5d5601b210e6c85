package com.belronex.passengerapp.presentation.screens.delieryorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.deliveryorder.GooglePayIntentCoroutine
import app.deliveryorder.DeliveryOrderScreen
import app.deliveryorder.DeliveryOrderViewModel
import app.deliveryorder.HiltOrderFragmentBase
import app.theme.PassengerTheme
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The delivery order screen (the fragment its Hilt base and injector name), in the booking
 * screen's sheet: the view model's form, started, resumed and stopped with the screen.
 */
class DeliveryOrderFragment : HiltOrderFragmentBase<DeliveryOrderViewModel>(DeliveryOrderViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent { PassengerTheme(false) { DeliveryOrderScreen(viewModel) } }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The booked event goes to the view model once (app.deliveryorder.FragmentCallback's first branch).
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event.consume() != null) viewModel.handleOrderEvent()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    /**
     * Google Pay's payment data (request code 555, asked for as a delivery paid with Google Pay is
     * booked): GooglePayIntentCoroutine makes it the delivery's method and books.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 555 && resultCode == Activity.RESULT_OK) {
            intent?.let { PaymentData.getFromIntent(it) }?.let { paymentData ->
                viewModel.viewModelScope.launch(Dispatchers.IO) { GooglePayIntentCoroutine(viewModel, paymentData.toJson()).invokeSuspend() }
            }
        }
    }
}
