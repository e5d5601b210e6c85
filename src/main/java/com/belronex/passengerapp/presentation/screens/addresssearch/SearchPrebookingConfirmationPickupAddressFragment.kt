/*
 * Shows the prebooking-confirmation pickup address search on a Hilt fragment base that is given
 * its view model class. It returns the expanded sheet size and pads the content at the top. Before
 * the base view is built, it subscribes handleAddress to the result events of the injected
 * favourite actions view model.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.SearchPrebookingConfirmationPickupAddressViewModel
import app.addresssearch.SearchPrebookingConfirmationPickupHiltFragment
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

class SearchPrebookingConfirmationPickupAddressFragment :
    SearchPrebookingConfirmationPickupHiltFragment<SearchPrebookingConfirmationPickupAddressViewModel>(
        SearchPrebookingConfirmationPickupAddressViewModel::class.java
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
        // Registered before super.onCreateView and bound to viewLifecycleOwner, so the observer
        // lives only as long as the view. Reading the lateinit field throws if injection has not
        // happened yet.
        favouriteActionsViewModel.resultEvent.observe(viewLifecycleOwner, ::handleAddress)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
