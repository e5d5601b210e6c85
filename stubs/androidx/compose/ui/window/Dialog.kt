/*
 * Stand-in for Jetpack Compose's dialog and popup windows (androidx.compose.ui.window): the
 * stand-in opens no window; a dialog is a node of the tree, shown while it is in the composition,
 * holding its content and its dismiss request (a test's back press).
 */
@file:Suppress("unused")

package androidx.compose.ui.window

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val usePlatformDefaultWidth: Boolean = true,
    val decorFitsSystemWindows: Boolean = true
)

class PopupProperties(val focusable: Boolean = false, val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true)

/** What a dialog node does on a back press or a click outside. */
class DismissRequest(val onDismissRequest: () -> Unit) : Modifier.Element

/** Emits a window-like node of [kind] (Dialog, BottomSheet, Popup) whose children [content] composes. */
fun emitDialog(composer: Composer, kind: String, onDismissRequest: () -> Unit, modifier: Modifier, content: () -> Unit) =
    emitLayout(composer, modifier.then(DismissRequest(onDismissRequest)), null, kind, content)

fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: () -> Unit) =
    emitDialog(currentComposer, "Dialog", onDismissRequest, Modifier, content)

fun Popup(
    alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart,
    offset: androidx.compose.ui.unit.IntOffset = androidx.compose.ui.unit.IntOffset(0, 0),
    onDismissRequest: (() -> Unit)? = null,
    properties: PopupProperties = PopupProperties(),
    content: () -> Unit
) = emitDialog(currentComposer, "Popup", onDismissRequest ?: {}, Modifier, content)
