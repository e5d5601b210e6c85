/*
 * Stand-in for Jetpack Compose's foundation text options (androidx.compose.foundation.text), with
 * the classes of package M.
 */
@file:Suppress("unused")

package androidx.compose.foundation.text

typealias KeyboardOptions = M.C0_2
typealias KeyboardActions = M.B0_2
typealias KeyboardActionScope = M.A0_2
