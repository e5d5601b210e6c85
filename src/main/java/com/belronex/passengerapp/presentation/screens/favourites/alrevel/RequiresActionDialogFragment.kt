/*
 * Shows a plain alert built from the "title" and "description" arguments, with one OK button that
 * only closes it.
 */
package com.belronex.passengerapp.presentation.screens.favourites.alrevel

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The dialog that NavGraphDirections.globalRequiresActionDialogFragment opens: its title and description, closed with OK. */
class RequiresActionDialogFragment : DialogFragment() {
    /**
     * requireArguments throws if the fragment has no arguments. A missing key only leaves the
     * title or message null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString("title"))
            .setMessage(requireArguments().getString("description"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
