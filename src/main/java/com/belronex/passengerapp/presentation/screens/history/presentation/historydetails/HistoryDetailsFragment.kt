/*
 * Shows one booking's history details in Compose. requireViewModelStore returns the activity's
 * store instead of the fragment's own. onViewCreated resets the view model, then launches the
 * fetch for the booking id taken from the navigation arguments. onResume forwards to the view
 * model.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.booking.historydetails.FetchHistoryDetailsContinuation
import app.booking.historydetails.HiltFragmentBase
import app.booking.historydetails.HistoryDetailsFragmentArgs
import app.booking.historydetails.HistoryDetailsViewModel
import kotlinx.coroutines.launch
import app.theme.PassengerTheme

class HistoryDetailsFragment : HiltFragmentBase<HistoryDetailsViewModel>(HistoryDetailsViewModel::class.java) {

    override fun requireViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        val args = navArgs<HistoryDetailsFragmentArgs>().value
        // The view model can still hold an earlier booking's details and event. Both are cleared,
        // and the screen state is set, before the new fetch starts.
        model.setHistoryDetails(null)
        val bookingId = args.bookingId
        model.setScreenState(2)
        model.detailsEvent.postValue(null)
        // The fetch runs in viewModelScope, so it is not cancelled when this fragment's view is
        // destroyed, only when the view model is cleared.
        model.viewModelScope.launch { FetchHistoryDetailsContinuation(model, bookingId).invokeSuspend() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    HistoryDetailsContent(fragment = this@HistoryDetailsFragment)
                }
            }
        }
    }
}
