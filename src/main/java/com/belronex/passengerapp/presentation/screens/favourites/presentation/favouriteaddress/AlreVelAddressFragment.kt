/*
 * Starts the delete-favourite screen: once the view exists, it reads favouriteType from the
 * navigation arguments and passes it to the view model's onStart. It also gives the base class the
 * activity-scoped flow view model through createBinding.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress

import androidx.fragment.app.activityViewModels
import app.favourites.inject.ManageFavouritesViewModelFactory
import favourites.flow.FavouritesViewModel
import app.favourites.edit2.DeleteFavouriteViewModel
import app.favourites.edit2.AlreVelAddressFragmentArgs
import app.favourites.edit2.AlreVelAddressFragmentBase

internal class AlreVelAddressFragment :
    AlreVelAddressFragmentBase<DeleteFavouriteViewModel>(DeleteFavouriteViewModel::class.java) {

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same instance.
     */
    private val flowViewModel by activityViewModels<ManageFavouritesViewModelFactory>()

    override fun notifyViewCreated() {
        viewModel.onStart(
            AlreVelAddressFragmentArgs.fromBundle(
                arguments ?: throw IllegalStateException("Fragment $this has null arguments")
            ).favouriteType
        )
    }

    override fun createBinding(): FavouritesViewModel = flowViewModel
}
