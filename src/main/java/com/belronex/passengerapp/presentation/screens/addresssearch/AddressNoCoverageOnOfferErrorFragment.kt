/*
 * Shows the no-coverage error case of address search with PrebookingDropoffSearchViewModel: the
 * base view is built, focusedField is read from the navigation arguments and passed to showField,
 * and the binding root is returned.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.addresssearch.AddressNoCoverageOnOfferErrorFragmentArgs
import app.addresssearch.AddressNoCoverageOnOfferHiltFragment
import app.addresssearch.PrebookingDropoffSearchViewModel

class AddressNoCoverageOnOfferErrorFragment :
    AddressNoCoverageOnOfferHiltFragment<PrebookingDropoffSearchViewModel>(
        PrebookingDropoffSearchViewModel::class.java
    ) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called first so viewBinding is initialised; returning viewBinding.root below depends on it.
        super.onCreateView(inflater, container, savedInstanceState)

        val args: AddressNoCoverageOnOfferErrorFragmentArgs by navArgs()
        // showField is called only after super.onCreateView has returned, so the field is focused
        // on a view model whose screen binding already exists; the value from super is not
        // returned.
        viewModel.showField(args.focusedField)
        return viewBinding.root
    }
}
