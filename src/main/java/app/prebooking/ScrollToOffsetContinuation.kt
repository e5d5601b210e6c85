package app.prebooking

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The scroll [LaunchOnCoordinatesLambda] launches once a field is laid out: the edit form's
 * [scrollToField].
 */
@Suppress("UNUSED_PARAMETER")
class ScrollToOffsetContinuation(state: ScrollState, coordinates: LayoutCoordinates, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit by scrollToField(state, coordinates)
