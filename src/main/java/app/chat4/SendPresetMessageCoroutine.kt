/*
 * Forwards the given preset message text to the view model's refreshPresetMessages.
 */
package app.chat4

suspend fun RefreshPresetMessagesCoroutine(viewModel: ChatViewModel, presetMessage: String) {
    viewModel.refreshPresetMessages(presetMessage)
}
