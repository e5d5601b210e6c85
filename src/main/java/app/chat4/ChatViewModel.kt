package app.chat4

import androidx.lifecycle.ViewModel
import chat.sendbird.SendbirdRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps one view state in a StateFlow; load only adds preset messages to it.
 */
class ChatViewModel(
    private val sendbirdRepository: SendbirdRepository
) : ViewModel() {

    val state = MutableStateFlow(SendbirdChatViewState())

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
