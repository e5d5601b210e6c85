package app.channel.group

import app.async.ApiResult
import chat.listener.ChannelCallback
import chat.listener.UserListCallback

/**
 * Both modes require an ApiResult.Failure. Mode 1 passes an empty user list.
 */
class ErrorDispatch(
    private val result: ApiResult<*>,
    private val mode: Int, // 0 = ChannelCallback, 1 = UserListCallback
) : (Any) -> Unit {
    override fun invoke(channel: Any) {
        when (mode) {
            0 -> (channel as ChannelCallback).onResult((result as ApiResult.Failure).value)
            else -> (channel as UserListCallback).onResult(emptyList(), (result as ApiResult.Failure).value)
        }
    }
}
