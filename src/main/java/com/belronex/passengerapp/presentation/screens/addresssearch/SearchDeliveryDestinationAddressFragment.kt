/*
 * Delivery destination address search shown as an EXPANDED sheet with extra top padding. Before
 * the base builds its view, it subscribes to the favourite-actions result events. Every result is
 * then passed to the inherited handleAddress for as long as the fragment's view lives.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.addresssearch.SearchDeliveryDestinationAddressHiltFragment
import app.addresssearch.SearchDeliveryDestinationAddressViewModel
import app.favourites.di.FavouriteActionsViewModel
import app.fields.SheetSize
import app.theme.Dimens

class SearchDeliveryDestinationAddressFragment :
    SearchDeliveryDestinationAddressHiltFragment<SearchDeliveryDestinationAddressViewModel>(
        SearchDeliveryDestinationAddressViewModel::class.java
    ) {
    /**
     * There is no initializer, so this must be assigned before onCreateView runs; otherwise the
     * first read throws UninitializedPropertyAccessException.
     */
    lateinit var favouriteActionsViewModel: FavouriteActionsViewModel

    /**
     * Lint is suppressed because an override returns a Modifier instead of a Modifier extension
     * function; the top padding is Dimens.Dimen32Fourth.
     */
    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier = Modifier.padding(top = Dimens.Dimen32Fourth)

    override fun getSheetSize(): SheetSize = SheetSize.EXPANDED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observer is bound to the view's lifecycle rather than the fragment's, so each
        // recreated view registers its own observer here before super builds the view.
        favouriteActionsViewModel.resultEvent.observe(viewLifecycleOwner, ::handleAddress)

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
