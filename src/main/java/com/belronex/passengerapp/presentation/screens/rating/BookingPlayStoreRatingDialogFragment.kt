package com.belronex.passengerapp.presentation.screens.rating

import rating.AbstractRatingDialog
import rating.AppRatingPromptViewModel

/**
 * Passes the view model class so the base dialog can resolve it by type.
 */
internal class BookingPlayStoreRatingDialogFragment : AbstractRatingDialog<AppRatingPromptViewModel>(
    AppRatingPromptViewModel::class.java
)
