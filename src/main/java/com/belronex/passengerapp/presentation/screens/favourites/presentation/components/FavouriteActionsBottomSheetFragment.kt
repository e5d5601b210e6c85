/*
 * Bottom sheet that passes the favourite from its navigation arguments to an activity-scoped view
 * model before the base class builds its view.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.components

import app.favourites.inject.FavouriteActionsHiltBase
import app.favourites.inject.FavouriteActionsBottomSheetFragmentArgs
import app.favourites.di.FavouriteActionsViewModel
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs

class FavouriteActionsBottomSheetFragment : FavouriteActionsHiltBase<FavouriteActionsViewModel>(FavouriteActionsViewModel::class.java) {

    /**
     * Using the activity's store shares the view model with the host activity, so its state
     * outlasts this sheet.
     */
    override fun requireViewModelStore() = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args by navArgs<FavouriteActionsBottomSheetFragmentArgs>()
        // Set before super.onViewCreated, so the favourite is in place if the base reads it there.
        viewModel.selectedFavourite = args.favourite
        super.onViewCreated(view, savedInstanceState)
    }
}
