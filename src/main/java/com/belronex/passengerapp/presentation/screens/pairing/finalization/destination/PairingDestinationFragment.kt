/*
 * Provides the pairing destination-picking sheet by reusing the base destination fragment with
 * DestinationViewModel. It fixes the sheet to the expanded size and pads the content at the top,
 * and it also listens for result events from an injected FavouriteActionsViewModel.
 */
package com.belronex.passengerapp.presentation.screens.pairing.finalization.destination

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import destination.BaseDestinationFragment
import app.address.search.DestinationViewModel
import app.favourites.di.FavouriteActionsViewModel
import app.fields.SheetSize
import javax.inject.Inject
import routing.DestinationLambda
import app.theme.Dimens

class PairingDestinationFragment : BaseDestinationFragment<DestinationViewModel>(DestinationViewModel::class.java) {

    @Inject
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    override fun getDisplayMode(): SheetSize = SheetSize.EXPANDED

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun getContentModifier(): Modifier = Modifier.padding(top = Dimens.Dimen32Fourth)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The injected lateinit field must already be set when onCreateView runs, otherwise
        // reading it throws. The observer is registered before the base view is built.
        favouriteActionsViewModel.resultEvent.observe(viewLifecycleOwner, DestinationLambda(this, 1))
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
