/*
 * Shows pairing code validation as an expanded sheet. Attaching builds the view model factory from
 * the application's component. The first view creation starts the view model with the pairing info
 * and intent id from the fragment arguments, and a ComposeView then hosts the account screen on
 * that view model.
 */
package com.belronex.passengerapp.presentation.screens.pairing.codevalidation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.fields.SheetSize
import app.injection.AppComponent
import app.injection.ViewModelFactory
import app.settings.ui.AccountScreen
import app.settings.ui.PairingCodeValidationViewModel
import app.theme.PassengerTheme
import app.ui.common.BaseScreenFragment
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.pairing.createPairingCodeValidationViewModel

/**
 * The pairing code sheet in the booking sheet (the destination `PairingCodeValidationArgs` goes
 * to, with its arguments): its screen is [AccountScreen].
 */
class PairingCodeValidationFragment :
    BaseScreenFragment<PairingCodeValidationViewModel>(PairingCodeValidationViewModel::class.java) {

    override fun getSheetSize(): SheetSize = SheetSize.EXPANDED

    override fun onAttach(context: Context) {
        val graph = (context.applicationContext as PassengerAppApplication).generatedComponent() as AppComponent
        // The factory is set before super.onAttach, so it is already in place when the base
        // class's attach runs.
        binding = ViewModelFactory { graph.createPairingCodeValidationViewModel() }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // This runs only on first creation. After recreation the saved state is non-null, so start
        // is not run a second time.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            @Suppress("DEPRECATION")
            viewModel.start(arguments.getParcelable<DomainPairingInfo>("pairingInfo")!!, arguments.getString("pairingIntentId")!!)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) {
                    AccountScreen(viewModel)
                }
            }
        }
    }
}
