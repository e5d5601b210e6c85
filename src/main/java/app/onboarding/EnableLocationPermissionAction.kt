/*
 * Emits a location permission request on the view model's shared permission event flow.
 */
package app.onboarding

internal class EnableLocationPermissionAction(
    private val viewModel: OnboardingPermissionsViewModel
) {
    suspend operator fun invoke() {
        viewModel.permissionEvents.emit(PermissionEvent.RequestLocationPermissionEvent)
    }
}
