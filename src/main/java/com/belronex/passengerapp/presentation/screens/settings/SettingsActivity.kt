package com.belronex.passengerapp.presentation.screens.settings

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.ViewFrameBinding
import com.belronex.passengerapp.R
import app.hilt.activity.AppViewModelFactory
import app.hilt.activity.GeneratedSettingsActivityBase

class SettingsActivity : GeneratedSettingsActivityBase<AppViewModelFactory>() {

    lateinit var binding: ViewFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent so the root can be handed straight to setContentView;
        // lifecycleOwner keeps bound data tied to this activity.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_settings, null, false)
        binding.lifecycleOwner = this

        binding.apply {
            this@SettingsActivity.viewModel
        }

        setContentView(binding.root)
        // Runs after the content view is set, so the first state from onStart() has a view to render
        // into.
        viewModel.onStart()
    }
}
