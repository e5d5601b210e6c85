/*
 * Shows the prebooking-confirmation via address search on a Hilt fragment base that is given its
 * view model class. Like the pickup and destination screens, it uses the expanded sheet and top
 * padding, and it forwards favourite action results to handleAddress. It also overrides the
 * view-created hook to seed the view model's search text from the navigation arguments before
 * starting it.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import app.addresssearch.SearchPrebookingConfirmationViaAddressViewModel
import app.addresssearch.SearchPrebookingConfirmationViaHiltFragment
import app.addresssearch.ViaAddressFragmentArgs
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.navArgs
import app.fields.SheetSize
import app.favourites.di.FavouriteActionsViewModel
import javax.inject.Inject
import app.theme.Dimens

class SearchPrebookingConfirmationViaAddressFragment :
    SearchPrebookingConfirmationViaHiltFragment<SearchPrebookingConfirmationViaAddressViewModel>(
        SearchPrebookingConfirmationViaAddressViewModel::class.java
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

    override fun notifyViewCreated() {
        // Assigned before onStart so that start-up runs with the passed text. Reading
        // navArgs().value throws if the fragment has no arguments.
        viewModel.searchText = navArgs<ViaAddressFragmentArgs>().value.searchText
        viewModel.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        favouriteActionsViewModel.resultEvent.observe(viewLifecycleOwner, ::handleAddress)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
