/*
 * Stand-in for Jetpack Compose's selection modifiers (androidx.compose.foundation.selection): the
 * state and handler are kept on the node for a test to toggle or select.
 */
@file:Suppress("unused")

package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ShownClick
import androidx.compose.ui.node.ShownToggle
import androidx.compose.ui.semantics.Role

fun Modifier.toggleable(value: Boolean, enabled: Boolean = true, role: Role? = null, onValueChange: (Boolean) -> Unit): Modifier =
    then(ShownToggle(value, enabled, onValueChange))

fun Modifier.selectable(selected: Boolean, enabled: Boolean = true, role: Role? = null, onClick: () -> Unit): Modifier =
    then(ShownToggle(selected, enabled) { onClick() })
