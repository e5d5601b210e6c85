/*
 * Launches LoadChatCoroutine in viewModelScope and returns without awaiting it.
 */
package app.chat4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun InitialLoadCoroutine(viewModel: ChatViewModel) {
    viewModel.viewModelScope.launch {
        LoadChatCoroutine(viewModel)
    }
}
