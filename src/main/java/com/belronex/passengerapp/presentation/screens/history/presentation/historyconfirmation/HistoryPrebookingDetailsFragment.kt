/*
 * Shows prebooking details in Compose. onCreateView returns a ComposeView drawing
 * PrebookingDetailsContent inside PassengerTheme, and onViewCreated then sets the view model's
 * booking id from the navigation arguments before calling onStart.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.history.HistoryPrebookingDetailsFragmentArgs
import app.history.HistoryPrebookingDetailsFragmentBase
import app.history.HistoryPrebookingDetailsViewModel
import app.theme.PassengerTheme

class HistoryPrebookingDetailsFragment :
    HistoryPrebookingDetailsFragmentBase<HistoryPrebookingDetailsViewModel>(HistoryPrebookingDetailsViewModel::class.java) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            bookingId = navArgs<HistoryPrebookingDetailsFragmentArgs>().value.bookingId
            onStart()
        }
    }

    /**
     * A ComposeView replaces layout inflation, so inflater and container go unused; the content is
     * set here but composes only once the view is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setContent { PassengerTheme(false) { PrebookingDetailsContent(this@HistoryPrebookingDetailsFragment) } }
        }
}
