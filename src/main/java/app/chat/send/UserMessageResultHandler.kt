/*
 * Adapts a two-argument function call into UserMessageCommand.handleResult, passing the result and
 * fallback flag unchanged.
 */
package app.chat.send

import app.async.SendResult

private class UserMessageResultHandler(
    private val receiver: UserMessageCommand
) : (SendResult, Boolean) -> Unit {
    override fun invoke(result: SendResult, fromFallbackApi: Boolean) {
        receiver.handleResult(result, fromFallbackApi)
    }
}
