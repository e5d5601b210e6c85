package app.onboarding

/** The permission the onboarding permissions step asks for. */
enum class PermissionType { NOTIFICATION, LOCATION }
