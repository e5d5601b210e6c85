/*
 * Binds the rating base fragment to ElnoViaRatingViewModel and adds no behaviour of its own.
 */
package com.belronex.passengerapp.presentation.screens.rating

import rating.ElnoViaRatingBaseFragment as RatingScreenFragment
import rating.ElnoViaRatingViewModel

internal class ElnoViaRatingFragment : RatingScreenFragment<ElnoViaRatingViewModel>(
    ElnoViaRatingViewModel::class.java
)
