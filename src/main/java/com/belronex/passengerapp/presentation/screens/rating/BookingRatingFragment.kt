/*
 * Rating screen for one booking: it passes the booking id from the navigation arguments to
 * BookingViewModel before the base fragment sets up its view.
 */
package com.belronex.passengerapp.presentation.screens.rating

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import rating.BookingRatingFragmentArgs
import rating.BookingViewModel
import rating.BookingRatingBaseFragment as RatingFragment

internal class BookingRatingFragment : RatingFragment<BookingViewModel>(BookingViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: BookingRatingFragmentArgs by navArgs()
        // This is set before super.onViewCreated, so the view model already holds the booking id
        // when the base fragment's setup runs.
        viewModel.bookingId = args.bookingId
        super.onViewCreated(view, savedInstanceState)
    }
}
