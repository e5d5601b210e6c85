/*
 * Shows the call screen in Compose inside a dialog fragment that gets HomeViewModel from its Hilt
 * base class. The view model starts once the view exists and stops when the dialog is cancelled.
 * The composed content reads the same view model through the fragment.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.call

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.home.HiltBaseFragment
import app.home.HomeViewModel
import app.theme.PassengerTheme

class ElnoViaCallBottomSheetFragment :
    HiltBaseFragment<HomeViewModel>(HomeViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStart()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs only when the dialog is cancelled, so a dismiss made in code does not stop
        // the view model.
        viewModel.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PassengerTheme(false) {
                ElnoViaCallContent(fragment = this@ElnoViaCallBottomSheetFragment)
            }
        }
    }
}
