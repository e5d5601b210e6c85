package app.ui.components2

/** Whether a control takes a tap, as the pairing code sheet's submit button reads it. */
enum class ToggleState { ENABLED, DISABLED }
