/*
 * Shows the custom fields screen in a dialog built from a ComposeView and forwards dialog
 * lifecycle events to CustomFieldsViewModel. The view model is started once the view exists, told
 * on every resume, and stopped only when the dialog is cancelled.
 */
package com.belronex.passengerapp.presentation.screens.booking.customfields

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.customfields.CustomFieldDialogBase
import app.customfields.CustomFieldsScreen
import customfields.CustomFieldsViewModel
import app.theme.PassengerTheme

class CustomFieldDialogFragment : CustomFieldDialogBase<CustomFieldsViewModel>(
    CustomFieldsViewModel::class.java) {

    /**
     * Uses the theme resource that the base class supplies, so the dialog window takes that style.
     */
    override fun getTheme(): Int = dialogThemeResId()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView replaces inflated XML; PassengerTheme receives false before the screen is
        // drawn with the shared viewModel.
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    CustomFieldsScreen(viewModel = viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called from onViewCreated, so it runs each time the view is created rather than once per
        // fragment.
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // onCancel fires on back press or an outside touch, not on dismiss(), so closing the
        // dialog in code never reaches onStop.
        viewModel.onStop()
    }
}
