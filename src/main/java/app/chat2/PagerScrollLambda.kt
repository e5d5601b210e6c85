/*
 * Runs one of four actions over a single captured value, chosen by kind. Kind 0 fails a lifecycle
 * callback with ApiException code 800700. Kind 1 turns a scroll offset into a page move on the
 * captured holder's pager. Kind 2 hands the captured group channel to a result listener. Any other
 * kind dispatches a disposer to the captured collection's event handler unless the network is
 * disconnected.
 */
package app.chat2

import androidx.compose.foundation.pager.PagerState
import app.channel.db.ChannelResultListener
import app.channel.group.GroupChannel
import app.collection.BaseMessageCollection
import app.collection.CollectionDisposer
import app.util2.dispatch
import channel2.SdkCallback as ChatLifecycleScope
import exception.ApiException
import kotlin.math.roundToInt

internal class PagerScrollLambda(
    private val captured: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return invoke(p1 as ChatLifecycleScope)
            // Any Number is accepted and converted with toFloat, so an Int of 3 becomes 3.0f.
            1 -> return invoke((p1 as Number).toFloat())
            2 -> return invoke(p1 as ChannelResultListener)
            else -> return invoke()
        }
    }

    private fun invoke(chatLifecycleScope: ChatLifecycleScope) {
        val throwable = captured as Throwable
        chatLifecycleScope.onError(ApiException(800700, throwable))
    }

    private fun invoke(f: Float) {
        val pagerStateHolder: PagerStateHolder = captured as PagerStateHolder
        val pagerState: PagerState = pagerStateHolder.pagerState
        // Converts the offset into a number of pages relative to the current one
        val pageDelta = (if (pagerState.o() == 0) 0f else f / pagerState.o()).roundToInt()
        pagerState.r.i(pagerState.i(pagerState.j() + pageDelta))
    }

    private fun invoke(channelResultListener: ChannelResultListener) {
        val absorptionConfig: GroupChannel = captured as GroupChannel
        channelResultListener.onChannel(absorptionConfig)
    }

    private fun invoke() {
        val baseMessageCollection = captured as BaseMessageCollection<*>
        // The flag is read once, so nothing is dispatched while it is set, and a change right
        // after the check is not seen.
        if (!baseMessageCollection.sdkContext.isNetworkDisconnected.get()) {
            baseMessageCollection.eventHandler.dispatch(CollectionDisposer)
        }
    }
}
