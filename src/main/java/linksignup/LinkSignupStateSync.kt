/*
 * Forwards the state holder's current ChannelManager to onStateChange each time sync() runs.
 */
package linksignup

import androidx.compose.runtime.MutableState

class LinkSignupStateSync(
    val state: MutableState<ChannelManager>,
    val onStateChange: (ChannelManager) -> Unit
) {

    fun sync() { onStateChange(state.value) }
}
