package com.belronex.passengerapp.presentation.screens.rating

import rating.RatingScreenFragment
import rating.ElnoViaRatingViewModel

/**
 * Passes the view model class so the base screen can resolve it by type.
 */
class ElnoViaRatingFragment : RatingScreenFragment<ElnoViaRatingViewModel>(
    ElnoViaRatingViewModel::class.java
)
