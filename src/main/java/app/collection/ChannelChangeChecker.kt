/*
 * Reacts to a group channel change for a message collection. When the current user's member state
 * is JOINED, it refreshes the channel and checks the state again. If the state is still JOINED, it
 * requests changelogs and may start a gap fill. Any other state hands the collection and channel
 * to ChannelActionLambda instead.
 */
package app.collection

import app.async.ExecutorUtils
import app.channel.group.BaseChannel
import app.channel.group.ChannelActionLambda
import app.channel.group.GroupChannel
import app.logging2.Logger2
import app.member.MemberState

class ChannelChangeChecker(private val handler: BaseMessageCollection<BaseChannel>) : Function1<GroupChannel, Unit> {
    override fun invoke(groupChannel: GroupChannel) {
        Logger2.debug(">> ${handler.className}::checkChanges(), memberState: ${groupChannel.myMemberState}")
        when (groupChannel.myMemberState) {
            MemberState.JOINED -> {
                handler.refreshChannel2(CollectionEventType.CHANNEL_CHANGELOG, CacheEventDetail.SignalEventRed)
                Logger2.debug(">> ${handler.className}::checkChanges(), memberState after refresh: ${groupChannel.myMemberState}")
                // The state is read again after the refresh, so changelogs and gap filling run
                // only when it is still JOINED.
                when (groupChannel.myMemberState) {
                    MemberState.JOINED -> {
                        handler.requestChangeLogs2()
                        handler.also {
                            Logger2.trace(
                                "internalCheckHugeGapAndFillGap(). cachedMessages size=${
                                    it.cachedMessages.messages.size
                                }, hasNext: ${it.hasNext}, prefetchMessagesOnReconnect: ${it.prefetchOnReconnect}"
                            )
                            // GapFillTask is queued on hitGapExecutor only when that executor is
                            // available and the collection is initialized. Otherwise the gap fill
                            // is skipped for this change.
                            if (ExecutorUtils.isAvailable(it.hitGapExecutor.executor)) {
                                if (it.isInitialized) {
                                    ExecutorUtils.execute(it.hitGapExecutor, GapFillTask(it))
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                ChannelActionLambda(1, handler, groupChannel).invoke(handler)
            }
        }
    }
}
