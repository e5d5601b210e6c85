package app.ui.common

/** A one-off request from a view model to its screen. */
enum class ScreenEvent {
    DISMISS_DIALOG
}
