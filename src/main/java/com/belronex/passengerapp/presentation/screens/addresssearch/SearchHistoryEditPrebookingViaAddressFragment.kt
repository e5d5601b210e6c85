/*
 * Edits a via address of a prebooking from search history. It shares the activity-scoped
 * favourite-actions view model and routes its result events to handleAddress. It also overrides
 * notifyViewCreated to seed the view model with the searchText navigation argument before starting
 * it. The order that matters is: text assigned, then onStart.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.addresssearch.ViaAddressFragmentArgs
import app.addresssearch.SearchHistoryEditPrebookingViaAddressViewModel
import app.addresssearch.SearchHistoryEditPrebookingViaHiltFragment
import app.favourites.di.FavouriteActionsViewModel
import app.theme.Dimens
import app.injection.ViewModelFactory

class SearchHistoryEditPrebookingViaAddressFragment :
    SearchHistoryEditPrebookingViaHiltFragment<SearchHistoryEditPrebookingViaAddressViewModel>(
        SearchHistoryEditPrebookingViaAddressViewModel::class.java
    ) {
    /**
     * Must be assigned before the first read of favouriteActionsViewModel in onCreateView; it is
     * used only to build the activity's first instance.
     */
    lateinit var favouriteActionsViewModelFactory: ViewModelFactory<FavouriteActionsViewModel>

    // Shared with the hosting activity
    private val favouriteActionsViewModel by activityViewModels<FavouriteActionsViewModel> {
        favouriteActionsViewModelFactory
    }

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier = Modifier.padding(top = Dimens.Dimen16Second)

    /**
     * Called by the base once its view is created; this override does the setup itself and does
     * not call super.
     */
    override fun notifyViewCreated() {
        val args: ViaAddressFragmentArgs by navArgs()
        // Assigned before onStart so the view model already holds the passed search text when it
        // starts.
        viewModel.editedAddressText = args.searchText
        viewModel.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Subscribed before super.onCreateView and bound to viewLifecycleOwner, so the observer
        // lives and ends with this view.
        favouriteActionsViewModel.resultEvent.observe(viewLifecycleOwner, ::handleAddress)

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
