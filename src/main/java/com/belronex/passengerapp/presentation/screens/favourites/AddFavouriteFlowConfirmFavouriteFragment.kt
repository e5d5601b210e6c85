package com.belronex.passengerapp.presentation.screens.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.favourites.inject.AddFavouriteConfirmHiltBase
import app.favourites.inject.AddFavouriteConfirmViewModelFactory
import app.favourites.inject.ConfirmFavouriteFragmentArgs

/**
 * The add-favourite flow's confirm step (the fragment its Hilt base and injector name): the
 * favourite of the type and address its navigation arguments give, named and saved.
 */
class AddFavouriteFlowConfirmFavouriteFragment :
    AddFavouriteConfirmHiltBase<AddFavouriteConfirmViewModelFactory>(AddFavouriteConfirmViewModelFactory::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = ConfirmFavouriteFragmentArgs.fromBundle(requireArguments())
        viewModel.setFavourite(args.favouriteType, args.favouriteAddress)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
