package com.belronex.passengerapp.presentation.screens.history.presentation.components

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.belronex.core.domain.model.booking.DomainBookingPricing
import app.ralvivio.RalviVioBaseFragment
import app.ralvivio.RalviVioBottomSheetFragmentArgs
import app.ralvivio.RalviVioInitializeCoroutine
import app.ralvivio.RalviVioViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RalviVioBottomSheetFragment : RalviVioBaseFragment<RalviVioViewModel>(RalviVioViewModel::class.java) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel
        // Pricing comes only from the navigation arguments; a missing argument fails at this
        // point, before any coroutine starts.
        val pricing: DomainBookingPricing = navArgs<RalviVioBottomSheetFragmentArgs>().value.pricing
        // Initialisation runs on the IO dispatcher inside viewModelScope, so it is cancelled with
        // the view model, and the completion callback runs whether the job finishes, fails or is
        // cancelled.
        // The sheet's text is the fees, so it starts once they are built.
        model.viewModelScope.launch(Dispatchers.IO) { RalviVioInitializeCoroutine(model, pricing)() }
            .invokeOnCompletion { model.onStart() }
    }
}
