package app.chat4

import androidx.lifecycle.ViewModel
import chat.sendbird.SendbirdRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps one view state in a StateFlow; load only adds preset messages to it.
 */
class ChatViewModel(
    val sendbirdRepository: SendbirdRepository
) : ViewModel() {

    val state = MutableStateFlow(SendbirdChatViewState())

    /** The chat's state, as the channel dialog reads it. */
    val channel: StateFlow<SendbirdChatViewState> get() = state

    /** Loads the emojis once (InitialLoadCoroutine). */
    fun getChannel() = InitialLoadCoroutine(this)

    /** Loads the preset messages of [channelUrl]. */
    suspend fun getMembers(channelUrl: String) = load(channelUrl)

    /** Loads the preset messages of [channelUrl] again (RefreshPresetMessagesCoroutine). */
    suspend fun refreshPresetMessages(channelUrl: String) = load(channelUrl)

    /**
     * A null channel URL leaves the state untouched.
     */
    suspend fun load(channelUrl: String?) {
        channelUrl?.let { url ->
            val presetMessages = sendbirdRepository.getPresetMessages(url)
            state.value = state.value.copy(presetMessages = presetMessages)
        }

    }
}
