package app.dialog

/** What a dialog runs when it is dismissed (`MessageDialog`'s dismiss listener). */
typealias DismissAction = () -> Unit
