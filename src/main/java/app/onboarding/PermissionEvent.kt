package app.onboarding

/** A permission request the onboarding permissions step hands to its screen. */
sealed class PermissionEvent {
    object RequestNotificationPermissionEvent : PermissionEvent()
    object RequestLocationPermissionEvent : PermissionEvent()
}
