package com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.communication.language.HiltFragmentBase
import app.communication.language.UserCommunicationLanguageScreen
import app.communication.language.UserCommunicationLanguageViewModel
import app.theme.PassengerTheme

/**
 * The profile's communication-language screen (the fragment its Hilt base and injector name): the
 * supported languages with the user's own selected, and a save button for another one.
 */
class UserCommunicationLanguageFragment :
    HiltFragmentBase<UserCommunicationLanguageViewModel>(UserCommunicationLanguageViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.fetchLanguages()
        return ComposeView(requireContext()).apply {
            setContent { PassengerTheme(false) { UserCommunicationLanguageScreen(viewModel) } }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
