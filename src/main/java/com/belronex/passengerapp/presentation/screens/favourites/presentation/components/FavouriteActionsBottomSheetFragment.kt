package com.belronex.passengerapp.presentation.screens.favourites.presentation.components

import app.ui.common.BaseBottomSheetFragment
import actions.FavouriteActionsBottomSheetFragmentArgs
import app.favourites.di.FavouriteActionsViewModel
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs

class FavouriteActionsBottomSheetFragment : BaseBottomSheetFragment<FavouriteActionsViewModel>(FavouriteActionsViewModel::class.java) {

    /**
     * Uses the activity's store so this sheet shares its view model with the other screens of the
     * activity.
     */
    override fun provideViewModelStore() = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args by navArgs<FavouriteActionsBottomSheetFragmentArgs>()
        // Set before super.onViewCreated so the favourite is in place before the base class sets
        // up the view.
        viewModel.favourite = args.favourite
        super.onViewCreated(view, savedInstanceState)
    }
}
