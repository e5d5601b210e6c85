/*
 * Adapts a two-argument function call into FileUploadCommand.handleResult, passing the result and
 * fallback flag unchanged.
 */
package app.chat.send

import app.async.SendResult

private class FileUploadResultHandler(
    private val receiver: FileUploadCommand
) : (SendResult<*, *>, Boolean) -> Unit {
    override fun invoke(result: SendResult<*, *>, fromFallbackApi: Boolean) {
        receiver.handleResult(result, fromFallbackApi)
    }
}
