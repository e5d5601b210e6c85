/*
 * Shows the custom-tip screen by hosting SetCustomTipScreen under PassengerTheme(false) in a
 * ComposeView that becomes the fragment's view. The view model's onStart runs each time the view
 * is created, and its bindView runs on every resume, so returning to the fragment rebinds without
 * starting the view model again.
 */
package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.tips.settip.SetCustomTipMenuViewModel
import app.theme.PassengerTheme
import app.tips.HiltSetCustomTipMenuFragment
import app.tip.setdefault.SetCustomTipScreen

class SetCustomTipMenuFragment : HiltSetCustomTipMenuFragment<SetCustomTipMenuViewModel>(
    SetCustomTipMenuViewModel::class.java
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
                    SetCustomTipScreen(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.bindView()
    }
}
