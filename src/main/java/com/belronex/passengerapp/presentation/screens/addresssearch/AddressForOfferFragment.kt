/*
 * Opens address search for an offer with one field focused: after the base builds the view, the
 * focusedField navigation argument goes to PrebookingPickupSearchViewModel.showField.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.addresssearch.AddressForOfferFragmentArgs
import app.addresssearch.HiltAddressFragment
import app.addresssearch.PrebookingPickupSearchViewModel

class AddressForOfferFragment : HiltAddressFragment<PrebookingPickupSearchViewModel>(
    PrebookingPickupSearchViewModel::class.java
) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs first so the base sets up viewBinding; the view it returns is not used, and
        // viewBinding.root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // navArgs reads the fragment's arguments on first access, which happens straight away
        // here, and throws if the fragment has no arguments.
        val args: AddressForOfferFragmentArgs by navArgs()
        viewModel.showField(args.focusedField)
        return viewBinding.root
    }
}
