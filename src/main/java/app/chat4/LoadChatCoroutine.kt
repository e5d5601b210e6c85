/*
 * Fetches emojis from sendbirdRepository and copies them into the view model's state.
 */
package app.chat4

import kotlinx.coroutines.flow.update

suspend fun LoadChatCoroutine(viewModel: ChatViewModel) {
    viewModel.state.update {
        it.copy(emojis = viewModel.sendbirdRepository.getEmojis())
    }
}
