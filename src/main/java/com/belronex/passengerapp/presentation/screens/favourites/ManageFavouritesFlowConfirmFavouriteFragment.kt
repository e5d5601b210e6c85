package com.belronex.passengerapp.presentation.screens.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.favourites.inject.ManageFavouritesConfirmFavouriteFragmentArgs
import app.favourites.inject.ManageFavouritesConfirmHiltBase
import app.favourites.inject.ManageFavouritesConfirmViewModelFactory

/**
 * The manage-favourites flow's confirm step (the fragment its Hilt base and injector name): the
 * favourite of the type and address its navigation arguments give, named and saved.
 */
class ManageFavouritesFlowConfirmFavouriteFragment :
    ManageFavouritesConfirmHiltBase<ManageFavouritesConfirmViewModelFactory>(ManageFavouritesConfirmViewModelFactory::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = ManageFavouritesConfirmFavouriteFragmentArgs.fromBundle(requireArguments())
        viewModel.setFavourite(args.favouriteType, args.favouriteAddress)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
