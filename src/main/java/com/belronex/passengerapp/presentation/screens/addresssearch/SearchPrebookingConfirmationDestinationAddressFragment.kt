/*
 * Shows the prebooking-confirmation destination address search on a Hilt fragment base that is
 * built with its view model class. The sheet is fixed to the expanded size, and the content gets
 * top padding. Before the base view is created, each result event from the injected favourite
 * actions view model is passed to the base class's handleAddress.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.SearchPrebookingConfirmationDestinationAddressViewModel
import app.addresssearch.SearchPrebookingConfirmationDestinationHiltFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.fields.SheetSize
import app.favourites.di.FavouriteActionsViewModel
import javax.inject.Inject
import app.theme.Dimens

class SearchPrebookingConfirmationDestinationAddressFragment :
    SearchPrebookingConfirmationDestinationHiltFragment<SearchPrebookingConfirmationDestinationAddressViewModel>(
        SearchPrebookingConfirmationDestinationAddressViewModel::class.java
    ) {

    @Inject
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    override fun getSheetSize(): SheetSize {
        return SheetSize.EXPANDED
    }

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier {
        return Modifier.padding(top = Dimens.Dimen32Fourth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observed with viewLifecycleOwner, so the subscription ends with this view and a
        // recreated view registers again.
        favouriteActionsViewModel.resultEvent.observe(viewLifecycleOwner, ::handleAddress)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
