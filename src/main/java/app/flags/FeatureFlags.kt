package app.flags

/**
 * The app's feature switches. Written from its one caller, `app.ui2.ScreenScaffold`, whose
 * top bar draws its divider while [isAddedToSnackbar] is off; nothing in the first commit turns it on.
 */
object FeatureFlags {
    val isAddedToSnackbar: Boolean = false
}
