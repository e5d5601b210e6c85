package com.belronex.passengerapp.presentation.screens.profile.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.LinearFragmentContainerBinding
import app.profile.injection.ComponentActivityBase
import app.profile.injection.ProfileViewModel
import com.belronex.passengerapp.R

/**
 * The account flow's host, opened from the side menu's account item; its layout (the flow's
 * fragment container) is bound as data binding binds it, and the view model starts the flow with
 * the screen's navigation parameters.
 */
class ProfileActivity : ComponentActivityBase<ProfileViewModel>() {

    lateinit var binding: LinearFragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_profile, null, false)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        viewModel.onStart()
    }
}
