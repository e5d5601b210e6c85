package app.onboarding

/** What the onboarding permissions step shows, and whether it is done. */
data class OnboardingPermissionsScreenState(
    val shouldFinish: Boolean = false,
    val screenType: PermissionType = PermissionType.LOCATION,
)
