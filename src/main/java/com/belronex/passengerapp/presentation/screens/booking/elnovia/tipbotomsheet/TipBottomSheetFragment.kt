/*
 * Shows a tip entry sheet as Compose content backed by SetTipBookingViewModel. The view model is
 * started in onCreateView, bound on each resume, and stopped only when the dialog is cancelled.
 * onStart adjusts the dialog window for the on-screen keyboard, using insets on API 30 and above
 * and resize mode below it.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.tipbotomsheet

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import app.ui.common.ImeInsetsListener as WindowInsetsListener
import app.theme.PassengerTheme
import app.booking.tip.HiltFragmentBase
import app.booking.tip.SetTipBookingViewModel
import app.booking.tip.TipBottomSheet

class TipBottomSheetFragment : HiltFragmentBase<SetTipBookingViewModel>(SetTipBookingViewModel::class.java) {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before the ComposeView exists and again whenever the view is recreated, and it does
        // not call super.onCreateView.
        viewModel.onStart()
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    TipBottomSheet(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.bindView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // With decor fitting turned off, the window leaves insets to the app, so the
                // listener set on the content view receives them instead.
                WindowCompat.setDecorFitsSystemWindows(window, false)
                dialog?.findViewById<View>(android.R.id.content)
                    ?.setOnApplyWindowInsetsListener(WindowInsetsListener())
            } else {
                @Suppress("DEPRECATION")
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }
}
