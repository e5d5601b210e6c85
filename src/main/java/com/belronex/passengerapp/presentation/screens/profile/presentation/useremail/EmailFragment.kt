package com.belronex.passengerapp.presentation.screens.profile.presentation.useremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import presentation.email.EmailFragmentBase
import presentation.email.EmailScreen
import presentation.email.EmailViewModel

/**
 * The profile's e-mail screen (the fragment its Hilt base and injector name): the view model's
 * screen, its dialogs shown as the screen's messages.
 */
class EmailFragment : EmailFragmentBase<EmailViewModel>(EmailViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel.dialogEvents.observe(viewLifecycleOwner) { viewModel.messageEvents.value = it }
        return ComposeView(requireContext()).apply {
            setContent { PassengerTheme(false) { EmailScreen(viewModel) } }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
