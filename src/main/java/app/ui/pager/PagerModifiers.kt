package app.ui.pager

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import kotlin.reflect.KClass
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.FocusChangeListener
import autofill.AutofillNode
import platform.LocalAutofill
import platform.LocalAutofillTree
import descriptors.ClassLike
import descriptors.ClassifierLike
import wrappers.NullableClassifier

/**
 * Registers an [AutofillNode] for [keepAliveItems] in the autofill tree and attaches
 * a layout-position listener and a focus-change listener for it.
 */
@Composable
fun Modifier.pagerSnapModifier(
    keepAliveItems: List<Int>?,
    onFill: (String) -> Unit,
): Modifier {
    val parent = LocalAutofill.current
    val updatedOnFill by rememberUpdatedState(onFill)
    // The node is recreated only when keepAliveItems changes.
    val modifier = remember(keepAliveItems) {
        AutofillNode(keepAliveItems, { value -> updatedOnFill(value) })
    }
    val focusedItems = LocalAutofillTree.current
    // This runs on every recomposition; put with the same id replaces the earlier entry.
    focusedItems.children.put(modifier.id, modifier)
    // Listener for the node's global layout position.
    val updateScreen = remember(modifier) {
        ActionHandler(modifier, 0)
    }
    // Listener for focus changes of the node.
    val mapFocusEvent = remember(modifier, parent) {
        // Keyed on parent as well, so a new autofill instance gets a new listener.
        FocusChangeListener(modifier, parent)
    }
    return this
        .onGloballyPositioned(updateScreen)
        .onFocusChanged(mapFocusEvent)
}

/** Drag delta along the pager's scroll axis. */
fun PagerState.pageSize(): Float =
    if (layoutInfo.orientation == Orientation.Horizontal) upDownDifference.x else upDownDifference.y

/**
 * Nullable wrappers are unwrapped recursively down to a ClassLike; any other classifier gives
 * null.
 */
fun ClassifierLike.toKClass(): KClass<*>? = when (this) {
    is ClassLike -> kClass
    is NullableClassifier -> original.toKClass()
    else -> null
}

/** True when a positive drag delta meets a reversed layout, or a non-positive one meets a normal layout. */
val PagerState.isFlingDirectionReversed: Boolean
    get() {
        // With a normal layout and a delta of -5 the result is true; a delta of 0 counts as
        // non-positive.
        val scrollToEnd = layoutInfo.reverseLayout
        return (pageSize() > 0 && scrollToEnd) || (!(pageSize() > 0) && !scrollToEnd)
    }
