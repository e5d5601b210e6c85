/*
 * Stand-ins for Jetpack Compose's focus classes (androidx.compose.ui.focus) under the short names
 * the files use: FocusRequester (B_2), FocusProperties (t_2), FocusState (G_2), FocusManager (k). The stand-in moves no focus: a request is
 * remembered on its requester and nothing more.
 */
@file:Suppress("unused", "ClassName")

package r0

/** FocusRequester. */
open class B_2 {
    var requested: Boolean = false
        private set

    fun requestFocus() {
        requested = true
    }

    fun freeFocus(): Boolean {
        requested = false
        return true
    }

    fun captureFocus(): Boolean = true

    /** requestFocus. */
    fun b() = requestFocus()

    companion object {
        val Default = B_2()
    }
}

/** FocusProperties, as the compiled-form blocks take it: [a] sets its enter. */
interface t_2 {
    fun a(enter: (androidx.compose.ui.focus.FocusDirection) -> B_2)
}

/** FocusState. */
interface G_2 {
    val isFocused: Boolean
    val hasFocus: Boolean
    val isCaptured: Boolean

    /** isFocused, as the compiled-form files call it. */
    fun b(): Boolean = isFocused

    /** hasFocus, as the search cell's focus listener reads it (`focus.ChangeEvent.isChanged`). */
    val isChanged: Boolean get() = hasFocus
}

/** FocusManager (its clearFocus is [androidx.compose.ui.focus.FocusManager.o]). */
typealias k = androidx.compose.ui.focus.FocusManager
