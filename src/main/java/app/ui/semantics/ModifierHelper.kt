/*
 * Collects modifier helpers that shape how composables appear to accessibility services: a button
 * role only while accessibility is on, one description replacing a subtree's own, hidden nodes,
 * plus small wrappers for float state, semantics lookup and hover icons.
 */
package app.ui.semantics

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.core.content.ContextCompat

object ModifierHelper {
    /** An item row's own modifier: a button to accessibility services while one is on. */
    @Composable
    fun rootModifier(modifier: Modifier): Modifier = modifier.accessibilityAddRoleWhenAccessibilityEnabled()

    /** A child of an item row; the row's semantics speak for it. */
    fun contentModifier(modifier: Modifier): Modifier = modifier

    /** An action button's icon: its own description speaks for it, so the modifier is kept as given. */
    fun iconModifier(modifier: Modifier): Modifier = modifier

    @Composable
    fun Modifier.accessibilityAddRoleWhenAccessibilityEnabled(): Modifier {
        // The manager is read during composition, so the role follows the system setting only when
        // this recomposes; a missing manager counts as off.
        val context = LocalContext.current
        val accessibilityManager =
            ContextCompat.getSystemService(context, AccessibilityManager::class.java)
        return if (accessibilityManager?.isEnabled == true) {
            semantics { role = Role.Button }
        } else {
            this
        }
    }

    @Composable
    fun Modifier.clearAndSetContentDescription(description: String?): Modifier {
        if (description == null) {
            return this
        }
        // Merging makes the subtree one node, and clearing then drops the children's own
        // semantics, so only the given description is read.
        return semantics(mergeDescendants = true) {}
            .clearAndSetSemantics { contentDescription = description }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    fun Modifier.hideFromAccessibility(): Modifier {
        // invisibleToUser is experimental API, hence the opt-in; it hides the node from
        // accessibility services.
        return semantics { invisibleToUser() }
    }

    fun intsEqual(steps: Int, steps1: Int): Boolean {
        return steps == steps1
    }

    fun <T> getSemanticsConfigValue(action: SemanticsConfiguration, getAction: SemanticsPropertyKey<T>): T? {
        // getOrNull returns null when the key is not set instead of throwing.
        return action.getOrNull(getAction)
    }

    fun toSizeValue(height: Float): MutableFloatState {
        // Each call makes a new state object; nothing here remembers it across recompositions.
        return mutableFloatStateOf(height)
    }

    fun Modifier.pointerHoverIcon(icon: PointerIcon): Modifier {
        // With overrideDescendants false, a child that sets its own hover icon keeps it.
        return pointerHoverIcon(icon, overrideDescendants = false)
    }
}

/** Reads an item row as its title alone. */
@Composable
fun Modifier.applyItemSemantics(title: String): Modifier =
    with(ModifierHelper) { clearAndSetContentDescription(title) }
