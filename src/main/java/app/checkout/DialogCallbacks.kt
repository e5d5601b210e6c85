package app.checkout

/** The callbacks the checkout dialogs' buttons run, by the slot each fills. */
typealias ConfirmDismissDialogFunction = () -> Unit
typealias CancelDismissDialogFunction = () -> Unit
typealias ConfirmDismissDialogShownFunction = () -> Unit
typealias CancelDismissDialogAltFunction = () -> Unit
