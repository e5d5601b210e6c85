/*
 * Shows a full-screen Compose editor for one favourite and links the view model's LiveData outputs
 * to navigation. onCreateView first calls the base class. It then registers observers tied to the
 * view lifecycle and seeds the view model with the favourite from the navigation arguments. It
 * passes that favourite to the activity-scoped model and returns a ComposeView rendering
 * AlreVelScreen. onResume forwards to the view model each time the fragment resumes.
 */
package com.belronex.passengerapp.presentation.screens.favourites.alrevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.NavGraphDirections
import com.belronex.passengerapp.R
import app.favourites.edit.AlreVelFragmentArgs
import app.favourites.edit.AlreVelScreen
import app.favourites.edit.AlreVelViewModel
import app.favourites.edit.HiltInjectedFragment
import app.favourites.inject.ManageFavouritesViewModelFactory
import app.theme.PassengerTheme
import app.ui.common.ScreenEvent

class AlreVelFragment : HiltInjectedFragment<AlreVelViewModel>(AlreVelViewModel::class.java) {

    private val favouritesViewModel: ManageFavouritesViewModelFactory by activityViewModels()

    override fun isFullScreen() = true

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before the observers are registered, so the base class's setup comes first; its
        // returned view is ignored in favour of the ComposeView below.
        super.onCreateView(inflater, parent, savedInstanceState)

        // Observers bound to viewLifecycleOwner stop when the view is destroyed and are added
        // again with each new view, so they do not pile up.
        viewModel.navigateToAddress.observe(viewLifecycleOwner) {
            findNavController().navigate(AlreVelFragmentDirections.editFavoriteFragmentToAddEditFavoriteMapViewFragment(it.address))
        }

        viewModel.showUpdateError.observe(viewLifecycleOwner) {
            // Any update error opens the global requires-action dialog with generic failure text;
            // the emitted value is not read.
            findNavController().navigate(NavGraphDirections.globalRequiresActionDialogFragment(getString(R.string.dialog_request_generic_failure_headline), getString(R.string.dialog_edit_favourite_fragment_error_description)))
        }

        // A deleted favourite closes this screen; the view model's dialog request closes the loading dialog.
        viewModel.closeEvent.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { findNavController().popBackStack() }
        }
        viewModel.screenEvents.observe(viewLifecycleOwner) { event ->
            if (event.consume() == ScreenEvent.DISMISS_DIALOG) loadingDialog.dialog?.dismiss()
        }

        // This runs on every onCreateView, so a recreated view, for example after returning from
        // the map screen, initialises editing again from the same argument.
        val args by navArgs<AlreVelFragmentArgs>()
        viewModel.initEditingState(args.favourite)

        // Shares the edited favourite with the activity-scoped flow view model
        favouritesViewModel.selectedFavourite.postValue(args.favourite)

        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    AlreVelScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, not just the first.
        viewModel.onResume()
    }
}
