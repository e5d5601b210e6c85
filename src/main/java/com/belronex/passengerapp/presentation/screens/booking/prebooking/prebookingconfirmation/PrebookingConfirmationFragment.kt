/*
 * Shows the prebooking confirmation in Compose and marks itself as not dismissible. The view model
 * starts once for each created view. The prebooking is refreshed on every resume, including the
 * first, so coming back to the screen reloads it.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.booking.BookingDetailViewModel
import booking.BookingScreenFragment
import app.theme.PassengerTheme

class PrebookingConfirmationFragment :
    BookingScreenFragment<BookingDetailViewModel>(BookingDetailViewModel::class.java) {

    override val isDismissible = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs after onViewCreated, so the refresh always follows
        // viewModel.onStart.
        viewModel.refreshPreBooking()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    PrebookingConfirmationContent(this@PrebookingConfirmationFragment)
                }
            }
        }
}
