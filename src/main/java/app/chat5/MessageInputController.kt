package app.chat5

import r0.B_2

/**
 * State holder of the message input field.
 */
interface MessageInputController {

    /** The current text contents of the input field. */
    var value: String

    /** The current operational mode of the input field (Default or Edit). */
    var inputMode: MessageInputMode

    /**
     * Read-only here: callers use this one instance and cannot replace it.
     */
    val history: B_2

    /** True once [show] was called and until the next [clear]. */
    val isVisible: Boolean

    /**
     * Clears the current content, setting it to the empty message, resets the editing mode and hides the input.
     */
    fun clear()

    /**
     * Sets the input as visible.
     */
    fun show()
}
