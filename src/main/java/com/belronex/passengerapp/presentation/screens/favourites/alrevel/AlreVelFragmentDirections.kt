package com.belronex.passengerapp.presentation.screens.favourites.alrevel

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.R

/** The edit screen's way on to its favourite's address, with the address it starts from. */
object AlreVelFragmentDirections {
    fun editFavoriteFragmentToAddEditFavoriteMapViewFragment(address: DomainAddress): NavDirections = object : NavDirections {
        override fun getActionId(): Int = R.id.editFavoriteFragmentToAddEditFavoriteMapViewFragment
        override fun getArguments(): Bundle = Bundle().apply { putParcelable("address", address) }
    }
}
