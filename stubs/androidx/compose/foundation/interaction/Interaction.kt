/*
 * Stand-in for Jetpack Compose's interaction sources (androidx.compose.foundation.interaction):
 * nothing is pressed or focused here, so a source emits nothing.
 */
@file:Suppress("unused")

package androidx.compose.foundation.interaction

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

interface Interaction

interface InteractionSource {
    val interactions: Flow<Interaction> get() = emptyFlow()
}

typealias MutableInteractionSource = D.j_2

fun InteractionSource.collectIsPressedAsState(): State<Boolean> = mutableStateOf(false)
fun InteractionSource.collectIsFocusedAsState(): State<Boolean> = mutableStateOf(false)
