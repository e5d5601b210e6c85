/*
 * Stand-in for Jetpack Compose's focus API (androidx.compose.ui.focus), with the classes of
 * package r0. No focus moves: requesters and callbacks are accepted and kept, not called.
 */
@file:Suppress("unused", "ClassName")

package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

typealias FocusRequester = r0.B_2
typealias FocusState = r0.G_2

interface FocusManager {
    fun clearFocus(force: Boolean = false)
    fun moveFocus(focusDirection: FocusDirection): Boolean

    /** clearFocus, under the short name the compiled-form files call (r0.k.o). */
    fun o(force: Boolean) = clearFocus(force)

    companion object {
        /** The focus manager of a composition: nothing holds focus, so there is nothing to clear or move. */
        val None: FocusManager = object : FocusManager {
            override fun clearFocus(force: Boolean) {}
            override fun moveFocus(focusDirection: FocusDirection): Boolean = false
        }
    }
}

@JvmInline
value class FocusDirection(val value: Int) {
    companion object {
        val Next = FocusDirection(1)
        val Previous = FocusDirection(2)
        val Left = FocusDirection(3)
        val Right = FocusDirection(4)
        val Up = FocusDirection(5)
        val Down = FocusDirection(6)
    }
}

interface FocusProperties : r0.t_2 {
    var canFocus: Boolean
    /** The requester that takes focus on a move to the next field. */
    var next: FocusRequester
    /** The requester that takes focus when focus enters this node, by the direction it came. */
    var enter: (FocusDirection) -> FocusRequester

    override fun a(enter: (FocusDirection) -> FocusRequester) {
        this.enter = enter
    }
}

class FocusRequesterElement(val requester: FocusRequester) : Modifier.Element
class FocusCallbackElement(val onFocus: (FocusState) -> Unit) : Modifier.Element

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = then(FocusRequesterElement(focusRequester))
fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = then(FocusCallbackElement(onFocusChanged))
fun Modifier.onFocusEvent(onFocusEvent: (FocusState) -> Unit): Modifier = then(FocusCallbackElement(onFocusEvent))
fun Modifier.focusProperties(scope: FocusProperties.() -> Unit): Modifier = this
fun Modifier.focusTarget(): Modifier = this
fun Modifier.focusable(enabled: Boolean = true): Modifier = this

/** onFocusChanged. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, onFocusChanged: Function1<Any?, Unit>): Modifier = modifier.then(FocusCallbackElement(onFocusChanged))
}

/** onFocusEvent. */
object c_2 {
    @JvmStatic
    fun a(modifier: Modifier, onFocusEvent: Function1<Any?, Unit>): Modifier = modifier.then(FocusCallbackElement(onFocusEvent))
}

/** focusRequester. */
object d_2 {
    @JvmStatic
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}

class FocusTargetNode : Modifier.Node()
