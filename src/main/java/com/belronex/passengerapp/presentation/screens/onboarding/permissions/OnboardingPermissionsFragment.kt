/*
 * Hosts the permissions step's Compose screen and turns the view model's permission events into
 * system permission requests. Whatever the user answers to the notification request, the state
 * switches to the location prompt. Whatever the user answers to the location request, the submit
 * action runs on the IO dispatcher. Events are collected only while the fragment's view exists.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.permissions

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.onboarding.HiltBaseFragment
import app.onboarding.OnboardingPermissionsScreen
import app.onboarding.OnboardingPermissionsScreenState
import app.onboarding.OnboardingPermissionsViewModel
import app.onboarding.PermissionEvent
import app.onboarding.PermissionType
import app.onboarding.SubmitAction
import app.theme.PassengerTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Onboarding's permissions step (the fragment its Hilt base and injector name): the view model's
 * screen, and the system's permission requests its events ask for. The notification answer moves
 * the step on to location; the location answer submits the step.
 */
internal class OnboardingPermissionsFragment :
    HiltBaseFragment<OnboardingPermissionsViewModel>(OnboardingPermissionsViewModel::class.java) {

    /**
     * Registered in a property initializer, so the registration happens before the fragment is
     * created, as the activity result API requires. The granted flag is not read.
     */
    private val notificationRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The state is replaced by a new one rather than copied, so its first field becomes false
        // whatever it held before.
        viewModel.uiState.update { OnboardingPermissionsScreenState(false, PermissionType.LOCATION) }
    }

    private val locationRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Launched in the view model's scope, so the submit keeps running if the fragment's view
        // goes away first.
        viewModel.viewModelScope.launch(Dispatchers.IO) { SubmitAction(viewModel)() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also { view ->
            super.onCreateView(inflater, container, savedInstanceState)
            view.setContent { PassengerTheme(false) { OnboardingPermissionsScreen(viewModel, currentComposer, 0) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection stops when the view is destroyed and starts again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.permissionEvents.collect { event ->
                when (event) {
                    PermissionEvent.RequestNotificationPermissionEvent -> notificationRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
                    PermissionEvent.RequestLocationPermissionEvent -> locationRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        }
    }

    /**
     * Runs every time the fragment starts, including on each return to the foreground.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }
}
