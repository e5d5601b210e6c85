package app.ui.components2

import androidx.appcompat.app.AlertDialog

/**
 * What the dialog button and cancel listeners act on: the dialog to dismiss and the cancel callback.
 */
interface DialogState {
    val dialog: AlertDialog?
    val cancelListener: (() -> Unit)?
}
