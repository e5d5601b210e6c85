/*
 * Shows the pairing info-selection screen as Compose content (ItemListScreenCall) inside an
 * expanded sheet, driven by a PairingInfoSelectionViewModel. It starts the view model when the
 * view is created and forwards resumes to it.
 */
package com.belronex.passengerapp.presentation.screens.pairing.infoselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.fields.SheetSize
import app.pairing.infoselection.HiltFragmentBase
import app.pairing.infoselection.PairingInfoSelectionViewModel
import app.pairing.infoselection.ItemListScreenCall
import app.theme.PassengerTheme

class PairingInfoSelectionFragment : HiltFragmentBase<PairingInfoSelectionViewModel>(
    PairingInfoSelectionViewModel::class.java
) {
    override fun getSheetSize(): SheetSize = SheetSize.EXPANDED

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // onStart is called on every view creation, after the base setup and before the Compose
        // content is composed.
        viewModel.onStart()
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    ItemListScreenCall(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
