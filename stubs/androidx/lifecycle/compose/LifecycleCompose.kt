/*
 * Stand-in for AndroidX lifecycle's Compose glue (androidx.lifecycle.compose): the state of a flow,
 * collected while the call stays in the composition.
 */
@file:Suppress("unused")

package androidx.lifecycle.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

fun <T> StateFlow<T>.collectAsStateWithLifecycle(lifecycleOwner: Any? = null, minActiveState: Any? = null): State<T> = collectAsState()

fun <T> Flow<T>.collectAsStateWithLifecycle(initialValue: T, lifecycleOwner: Any? = null, minActiveState: Any? = null): State<T> =
    collectAsState(initialValue)
