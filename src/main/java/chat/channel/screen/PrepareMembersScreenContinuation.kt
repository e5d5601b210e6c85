/*
 * Prepares MembersScreenRepository for one channel: emits Idle, connects, fetches the channel
 * through retryPolicy and builds a GroupChannelRepository whose channelFlow tracks it. A
 * MembersRepository pages members with a query rebuilt from the screen's params. It is stored on
 * the receiver before Success is emitted, pairing the channel flow with the observed users.
 */
package chat.channel.screen

import logging.ChannelScreenLogger
import app.chat2.SendbirdSdk
import app.chat3.QueryHolder
import app.query.QueryBuilder
import app.repository.GroupChannelRepository
import app.repository.MembersRepository
import chat.query.params.MemberListQueryParams
import chat.state.ChannelMembersStateImpl
import chat.state.LoadResult
import channel.ChannelSnapshot
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MembersScreenRepository.prepare(flowCollector: FlowCollector<LoadResult<ChannelMembersStateImpl>>, scope: CoroutineDispatcher) {
    ChannelScreenLogger.log("SBU_MEMBERS_SCREEN_REPO", "prepare")

    flowCollector.emit(LoadResult.Idle)
    sendbirdChatRepository.connectInternal()
    val channel = retryPolicy.getChannel(channelUrl)
    // Kept local: only its channelFlow leaves this function.
    val groupChannelRepository = GroupChannelRepository(channel, cache, scope)
    val channelFlow = groupChannelRepository.channelFlow

    val params = queryParams
    // retryPolicy.getChannel is called a second time here, so the snapshot and the group
    // repository come from separate fetches.
    val membersRepository = MembersRepository(
        ChannelSnapshot(retryPolicy.getChannel(channelUrl)),
        QueryHolder(QueryBuilder(
            SendbirdSdk.main(true).context, channelUrl,
            MemberListQueryParams(params.order,
                params.operatorFilter,
                params.mutedMemberFilter,
                params.memberStateFilter,
                params.nicknameStartsWithFilter,
                params.limit
            )
        ))
    )
    // this@prepare picks the receiver's property rather than the local val of the same name.
    this@prepare.membersRepository = membersRepository
    val observeUsers = membersRepository.observeUsers()

    ChannelScreenLogger.log("SBU_MEMBERS_SCREEN_REPO", "Success")
    flowCollector.emit(LoadResult.Success(ChannelMembersStateImpl(channelFlow, observeUsers)))
}
