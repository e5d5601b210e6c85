package app.prebooking

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The scroll [LaunchOnCoordinatesLambda] launches once a field is laid out: the edit form's
 * [scrollToField].
 */
class ScrollToOffsetContinuation(
    private val state: ScrollState,
    private val coordinates: LayoutCoordinates,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollToField(state, coordinates)(scope)
    }
}
