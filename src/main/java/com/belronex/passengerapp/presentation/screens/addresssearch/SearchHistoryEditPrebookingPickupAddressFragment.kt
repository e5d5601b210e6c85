/*
 * Edits a prebooking pickup from search history. Unlike the delivery screens, it gets its
 * favourite-actions view model through activityViewModels, built by an injected factory, so every
 * fragment of the host activity shares one instance. Result events from that shared instance are
 * routed to handleAddress before the base builds the view.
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
import app.addresssearch.SearchHistoryEditPrebookingPickupAddressViewModel
import app.addresssearch.SearchHistoryEditPrebookingPickupHiltFragment
import app.favourites.di.FavouriteActionsViewModel
import app.theme.Dimens
import app.injection.ViewModelFactory

class SearchHistoryEditPrebookingPickupAddressFragment :
    SearchHistoryEditPrebookingPickupHiltFragment<SearchHistoryEditPrebookingPickupAddressViewModel>(
        SearchHistoryEditPrebookingPickupAddressViewModel::class.java
    ) {

    /**
     * It must be assigned before favouriteActionsViewModel is first read in onCreateView; it is
     * used only if the activity does not hold an instance yet.
     */
    lateinit var favouriteActionsViewModelFactory: ViewModelFactory<FavouriteActionsViewModel>

    // Shared with the hosting activity
    private val favouriteActionsViewModel by activityViewModels<FavouriteActionsViewModel> {
        // The lambda runs lazily when the delegate first resolves; once the activity holds the
        // instance, later fragments reuse it and their factories are not called.
        favouriteActionsViewModelFactory
    }

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier = Modifier.padding(top = Dimens.Dimen16Second)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Since the instance is activity-scoped, events emitted on it from any screen of the same
        // activity reach handleAddress here while this view is alive.
        favouriteActionsViewModel.resultEvent.observe(viewLifecycleOwner, ::handleAddress)

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
