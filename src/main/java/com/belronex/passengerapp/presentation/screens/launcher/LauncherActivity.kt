/*
 * Entry activity that keeps the splash screen up while its condition holds during creation, and
 * asks its LauncherViewModel to refresh on every resume, including the first one after onCreate.
 */
package com.belronex.passengerapp.presentation.screens.launcher

import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.launcher.AlwaysEnabledLauncherFeature
import app.launcher.HiltLauncherActivity
import app.launcher.LauncherViewModel

class LauncherActivity : HiltLauncherActivity<LauncherViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installs the splash screen and keeps it on screen while the condition holds
        installSplashScreen().setKeepOnScreenCondition(AlwaysEnabledLauncherFeature())
        // The AndroidX splash API requires the splash screen to be installed before
        // super.onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
