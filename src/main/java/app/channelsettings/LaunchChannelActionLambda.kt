/*
 * Wraps a success message as a no-argument callback. Each time it is invoked, it launches a new
 * coroutine in the given scope that runs ChannelActionEffect.
 */
package app.channelsettings

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchChannelActionLambda(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        // Launching a coroutine lets a plain callback start the suspending effect without blocking
        // its caller.
        scope.launch {
            ChannelActionEffect(
                snackbarHostState,
                message
            )
        }
    }
}
