package com.belronex.passengerapp.presentation.screens.rating

import rating.BookingRatingViewModel
import rating.RatingDialogFragment

/**
 * Passes the view model class so the base dialog can resolve it by type.
 */
class BookingPlayStoreRatingDialogFragment : RatingDialogFragment<BookingRatingViewModel>(
    BookingRatingViewModel::class.java
)
