/*
 * Hosts OfferNotesScreen in a Compose-based dialog and forwards lifecycle events to
 * NotesViewModel. Unlike the custom fields dialog, this one starts the view model inside
 * onCreateView. It also resizes the window for the soft keyboard, and stops the view model only
 * when the user cancels.
 */
package com.belronex.passengerapp.presentation.screens.booking.offernotes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.notes.NotesDialogFragmentBase
import app.notes.NotesViewModel
import app.notes.OfferNotesScreen
import app.theme.PassengerTheme

class NotesDialogFragment : NotesDialogFragmentBase<NotesViewModel>(NotesViewModel::class.java) {

    override fun getTheme(): Int = dialogThemeResId()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called before the ComposeView is built, so it repeats each time the view is recreated.
        viewModel.onStart()
        // ADJUST_RESIZE shrinks the dialog window while the keyboard is open so note input stays
        // visible; the safe calls skip this when there is no dialog or window.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    OfferNotesScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Reached only on cancel, such as back or an outside touch, not on a programmatic
        // dismiss().
        viewModel.onStop()
    }
}
