/*
 * Stand-ins for Compose UI's autofill node (FocusTarget) and autofill service (FocusObserver) under
 * the names the text field's autofill callbacks call them by: the layout callback
 * (app.ui.callbacks.ActionHandler) keeps the node's bounds, and the focus callback
 * (app.ui.callbacks.FocusChangeListener) asks the service to fill or to stop once they are set.
 */
package app.focus

import app.geometry.Bounds

/** A field that autofill can fill: its bounds in the window, once laid out. */
class FocusTarget {
    @JvmField
    var bounds: Bounds? = null
}

/** The platform's autofill service; none on this machine, so nothing implements it. */
interface FocusObserver {
    fun onFocused(target: FocusTarget)

    fun onUnfocused(target: FocusTarget)
}
