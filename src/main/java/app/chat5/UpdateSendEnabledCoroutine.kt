/*
 * Sets the controller's loading flag from whether the input text is non-blank.
 */
package app.chat5

suspend fun UpdateSendEnabledCoroutine(
    uiActions: ChatController,
    state: MessageInputController
) {
    // For example, "hi" gives true, while "" or "  " gives false.
    val shouldLoad = !state.value.isBlank()
    uiActions.setLoading(shouldLoad)
}
