/*
 * Pickup-side counterpart of the delivery destination search. It uses the same EXPANDED sheet, the
 * same Dimen32Fourth top padding and the same favourite-actions subscription. Each result event is
 * routed to the inherited handleAddress before the base inflates the view.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.addresssearch.SearchDeliveryPickupAddressHiltFragment
import app.addresssearch.SearchDeliveryPickupAddressViewModel
import app.favourites.di.FavouriteActionsViewModel
import app.fields.SheetSize
import app.theme.Dimens

class SearchDeliveryPickupAddressFragment :
    SearchDeliveryPickupAddressHiltFragment<SearchDeliveryPickupAddressViewModel>(
        SearchDeliveryPickupAddressViewModel::class.java
    ) {
    /**
     * Has no initializer here; it must be set before onCreateView runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier = Modifier.padding(top = Dimens.Dimen32Fourth)

    /**
     * The delivery screens override the sheet size to EXPANDED; the search-history edit screens do
     * not override it.
     */
    override fun getSheetSize(): SheetSize = SheetSize.EXPANDED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The subscription is made before super.onCreateView and is tied to viewLifecycleOwner, so
        // it follows the view and not the fragment instance.
        favouriteActionsViewModel.resultEvent.observe(viewLifecycleOwner, ::handleAddress)

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
