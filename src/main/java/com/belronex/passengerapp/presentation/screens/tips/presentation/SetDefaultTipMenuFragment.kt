/*
 * Shows the default-tip screen by hosting SetDefaultTipScreen under PassengerTheme(false) in a
 * ComposeView that becomes the fragment's view. The view model's onStart runs each time the view
 * is created, while its own onResume runs on every fragment resume, so coming back to the fragment
 * reaches the view model without a fresh start.
 */
package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.tips.settip.SetDefaultTipMenuViewModel
import app.theme.PassengerTheme
import app.tips.HiltSetDefaultTipMenuFragment
import app.tip.setdefault.SetDefaultTipScreen

class SetDefaultTipMenuFragment : HiltSetDefaultTipMenuFragment<SetDefaultTipMenuViewModel>(
    SetDefaultTipMenuViewModel::class.java
) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view this call returns is discarded; only the ComposeView below is shown.
        super.onCreateView(inflater, container, savedInstanceState)

        viewModel.onStart()

        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    SetDefaultTipScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
