/*
 * Asks for notification permission through the view model's event flow, but only on Android 13 and
 * later. It then always sets shouldFinish so the screen can close.
 */
package app.onboarding

import android.os.Build
import kotlinx.coroutines.flow.update

internal class EnableNotificationPermissionsAction(
    private val viewModel: OnboardingPermissionsViewModel
) {

    suspend operator fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.permissionEvents.emit(PermissionEvent.RequestNotificationPermissionEvent)
        }
        viewModel.uiState.update { it.copy(shouldFinish = true) }
    }

}
