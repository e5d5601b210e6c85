/*
 * Stand-in for Jetpack Compose's nested scrolling (androidx.compose.ui.input.nestedscroll): nothing
 * scrolls here, so a connection is kept and never called.
 */
@file:Suppress("unused")

package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

interface NestedScrollConnection

fun Modifier.nestedScroll(connection: NestedScrollConnection, dispatcher: Any? = null): Modifier = this

fun rememberNestedScrollInteropConnection(hostView: android.view.View? = null): NestedScrollConnection = object : NestedScrollConnection {}
