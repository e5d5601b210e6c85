/*
 * Shows an alert dialog built by newInstance. Its arguments bundle is kept by the fragment across
 * recreation, and onCreateDialog reads the title and message back from it.
 */
package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.belronex.passengerapp.R

/**
 * Acknowledges a placed booking: its title and message, closed with OK.
 */
class RentPendAcceptAcknowledgementDialog : DialogFragment() {

    /**
     * requireArguments throws unless arguments were set, as newInstance sets them. The OK button
     * has no listener, so it only closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(TITLE))
            .setMessage(requireArguments().getString(MESSAGE))
            .setPositiveButton(R.string.ok, null)
            .create()

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val IS_RENT_OFFERS = "isRentOffers"

        // Title and message may be null and are stored as null.
        fun newInstance(title: String?, message: String?, isRentOffers: Boolean) =
            RentPendAcceptAcknowledgementDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putBoolean(IS_RENT_OFFERS, isRentOffers)
                }
            }
    }
}
