package app.dialog.events

/** The dismiss callback a dialog keeps (`MessageDialog.dismissListener`). */
typealias DismissEvent = () -> Unit
