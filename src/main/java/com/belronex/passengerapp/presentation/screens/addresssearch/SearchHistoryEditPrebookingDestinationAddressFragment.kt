/*
 * Edits the destination of a prebooking from search history. It uses the smaller Dimen16Second top
 * padding and the base's sheet size, and it routes favourite-actions result events to the
 * inherited handleAddress for the lifetime of the view.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.addresssearch.SearchHistoryEditPrebookingDestinationAddressViewModel
import app.addresssearch.SearchHistoryEditPrebookingDestinationHiltFragment
import app.favourites.di.FavouriteActionsViewModel
import app.theme.Dimens

class SearchHistoryEditPrebookingDestinationAddressFragment :
    SearchHistoryEditPrebookingDestinationHiltFragment<SearchHistoryEditPrebookingDestinationAddressViewModel>(
        SearchHistoryEditPrebookingDestinationAddressViewModel::class.java
    ) {
    /**
     * lateinit with no initializer, so it must be assigned before onCreateView runs; a missing
     * assignment throws UninitializedPropertyAccessException on the observe call.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * Uses less top padding than the delivery screens (Dimen16Second against Dimen32Fourth); lint
     * is suppressed because this is an override and not a Modifier extension.
     */
    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier = Modifier.padding(top = Dimens.Dimen16Second)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is registered before the base view exists and is removed together with the
        // view lifecycle.
        favouriteActionsViewModel.resultEvent.observe(viewLifecycleOwner, ::handleAddress)

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
