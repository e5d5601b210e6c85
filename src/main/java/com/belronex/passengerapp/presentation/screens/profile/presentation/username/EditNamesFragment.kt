package com.belronex.passengerapp.presentation.screens.profile.presentation.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.theme.PassengerTheme
import edit.names.EditNamesComponentBase
import edit.names.EditNamesScreen
import edit.names.EditNamesViewModel

/**
 * The account flow's edit-names screen (the fragment its Hilt base and injector name): the
 * passenger's first and last name, loaded from the profile on each resume.
 */
class EditNamesFragment : EditNamesComponentBase<EditNamesViewModel>(EditNamesViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) { EditNamesScreen(viewModel) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
