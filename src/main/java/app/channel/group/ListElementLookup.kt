/*
 * Mode 0 reports an ApiResult.Failure value to a ChannelCallback and returns Unit. Any other value
 * treats the payload as a list, indexes it by the numeric target and returns ListElementMapper
 * applied to that element. An index outside the list throws IndexOutOfBoundsException.
 */
package app.channel.group

import app.async.ApiResult
import chat.listener.ChannelCallback
import pagelist.ListElementMapper

internal class ListElementLookup(
    private val payload: Any,
    private val mode: Int // 0 = ChannelCallback, 1 = list index -> element mapper
) : (Any) -> Any? {
    override fun invoke(target: Any): Any? = when (this.mode) {
        0 -> {
            (target as ChannelCallback).onResult((payload as ApiResult.Failure).value)
            Unit
        }

        else -> (payload as List<Any>)[(target as Number).toInt()].let(ListElementMapper)
    }
}
