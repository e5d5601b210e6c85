package app.flags

/**
 * The app's feature switches. Read by its one caller, `app.ui2.ScreenScaffold`, whose
 * top bar draws its divider while [isAddedToSnackbar] is off; nothing turns it on.
 */
object FeatureFlags {
    val isAddedToSnackbar: Boolean = false
}
