package com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.profile.InjectableFragment
import app.profile.UserProfileScreen
import app.profile.UserProfileViewModel
import app.theme.PassengerTheme

/**
 * The account flow's profile screen (the fragment its Hilt base and injector name): the user's
 * profile rows, loaded again on each resume.
 */
class UserProfileFragment : InjectableFragment<UserProfileViewModel>(UserProfileViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme(false) { UserProfileScreen(viewModel) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
