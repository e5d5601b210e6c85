/*
 * Binds the Play Store rating base fragment to AppRatingPromptViewModel and adds no behaviour of
 * its own.
 */
package com.belronex.passengerapp.presentation.screens.rating

import rating.AppRatingPromptViewModel
import rating.BookingPlayStoreRatingBaseFragment

internal class BookingPlayStoreRatingDialogFragment : BookingPlayStoreRatingBaseFragment<AppRatingPromptViewModel>(
    AppRatingPromptViewModel::class.java
)
