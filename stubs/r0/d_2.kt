/*
 * Stand-in for Jetpack Compose's FocusDirection (androidx.compose.ui.focus) under the short name
 * the files use: a direction is its Int value, and a compares two of them.
 */
@file:Suppress("ClassName")

package r0

object d_2 {
    fun a(direction: Int, other: Int): Boolean = direction == other
}
