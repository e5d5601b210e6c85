package com.belronex.passengerapp.presentation.screens.favourites

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.favourites.inject.ManageFavouritesAddFavouriteAddressFragmentArgs
import app.favourites.inject.ManageFavouritesAddFavouriteAddressViewModelFactory
import app.favourites.inject.ManageFavouritesAddressHiltBase
import app.favourites.inject.ManageFavouritesViewModelFactory
import favourites.flow.FavouritesViewModel

/**
 * The manage-favourites flow's address step (the fragment its Hilt base and injector name): the
 * address search for the type its navigation arguments give, whose picked address goes to the
 * flow's view model.
 */
internal class ManageFavouritesFlowAddFavouriteAddressFragment :
    ManageFavouritesAddressHiltBase<ManageFavouritesAddFavouriteAddressViewModelFactory>(
        ManageFavouritesAddFavouriteAddressViewModelFactory::class.java
    ) {

    private val flowViewModel by activityViewModels<ManageFavouritesViewModelFactory>()

    override fun createBinding(): FavouritesViewModel = flowViewModel

    override fun notifyViewCreated() {
        viewModel.onStart(ManageFavouritesAddFavouriteAddressFragmentArgs.fromBundle(arguments ?: Bundle()).favouriteType)
    }
}
