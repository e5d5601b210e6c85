package com.belronex.passengerapp.presentation.screens.favourites

import androidx.fragment.app.activityViewModels
import app.favourites.inject.AddFavouriteAddressHiltBase
import app.favourites.inject.AddFavouriteAddressViewModelFactory
import app.favourites.inject.FavouriteActionsViewModelFactory
import favourites.flow.FavouritesViewModel

/**
 * The add-favourite flow's address step (the fragment its Hilt base and injector name): the
 * address search, whose picked address goes to the flow's view model.
 */
internal class AddFavouriteFlowAddFavouriteAddressFragment :
    AddFavouriteAddressHiltBase<AddFavouriteAddressViewModelFactory>(AddFavouriteAddressViewModelFactory::class.java) {

    private val flowViewModel by activityViewModels<FavouriteActionsViewModelFactory>()

    override fun createBinding(): FavouritesViewModel = flowViewModel

    /** The favourite's type comes from the flow's navigation parameters. */
    override fun notifyViewCreated() {
        viewModel.onStart(null)
    }
}
