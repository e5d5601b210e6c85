package com.belronex.passengerapp.presentation.screens.onboarding

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.hilt.internal.GeneratedComponent
import app.hilt.managers.ActivityComponentManager
import app.onboardingflow.OnboardingActivityInjector
import app.ui.common.BaseActivity
import com.belronex.passengerapp.R
import onboardingscreen.OnboardingViewModel

/**
 * The onboarding screen: its step container (activity_onboarding) shows the step the onboarding
 * coordinator opens, which its view model starts once the screen has started.
 */
class OnboardingActivity : BaseActivity<OnboardingViewModel>(OnboardingViewModel::class.java), GeneratedComponent {

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Injected as soon as the context exists, before onCreate reads the view model.
        addOnContextAvailableListener {
            (generatedComponent() as OnboardingActivityInjector).injectOnboarding(this)
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<androidx.databinding.ViewDataBinding>(this, R.layout.activity_onboarding)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }
}
