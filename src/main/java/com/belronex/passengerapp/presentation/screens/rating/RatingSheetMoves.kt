package com.belronex.passengerapp.presentation.screens.rating

import androidx.fragment.app.DialogFragment

/**
 * The rating sheets' moves that the rating module hands to their view models on the booking
 * screen's coordinator (onRatingDismissed, goToStoreRatingPrompt), on the sheet itself: a dismissed
 * or submitted rating closes the sheet, and a good rating opens the store-rating prompt over the
 * sheet's activity, once.
 */
object RatingSheetMoves {

    private const val STORE_RATING_PROMPT = "store-rating-prompt"

    @JvmStatic
    fun close(sheet: DialogFragment): suspend () -> Unit = {
        sheet.activity?.runOnUiThread { if (sheet.isAdded) sheet.dismissAllowingStateLoss() }
    }

    @JvmStatic
    fun openStoreRatingPrompt(sheet: DialogFragment): suspend () -> Unit = {
        val activity = sheet.activity
        activity?.runOnUiThread {
            val fragments = activity.supportFragmentManager
            if (!fragments.isStateSaved && fragments.findFragmentByTag(STORE_RATING_PROMPT) == null) {
                BookingPlayStoreRatingDialogFragment().showNow(fragments, STORE_RATING_PROMPT)
            }
        }
    }
}
