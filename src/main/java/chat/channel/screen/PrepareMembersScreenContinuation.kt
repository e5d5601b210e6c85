package chat.channel.screen

import logging.ChannelScreenLogger
import app.chat2.SendbirdSdk
import app.coroutines.DispatcherConstants
import app.flow.FlowCollector2
import app.repository.GroupChannelRepository
import app.repository.MembersRepository
import chat.query.params.MemberListQueryParams
import chat.state.ChannelMembersStateImpl
import chat.state.LoadResult
import channel.ChannelSnapshot
import net.ixleza.ChannelFetch

/**
 * Same order as the channels screen: Idle, connect, build repositories, then Success. It fills the
 * lateinit membersRepository.
 */
internal suspend fun MembersScreenRepository.prepare(flowCollector: FlowCollector2<LoadResult>, scope: DispatcherConstants) {
    ChannelScreenLogger.log("SBU_MEMBERS_SCREEN_REPO", "prepare")

    flowCollector.emit(LoadResult.Idle)
    sendbirdChatRepository.connectInternal()
    val channel = ChannelFetch.getChannel2(channelUrl)
    val groupChannelRepository = GroupChannelRepository(channel, cache, scope)
    val channelFlow = groupChannelRepository.channelFlow

    val params = queryParams
    val membersRepository = MembersRepository(
        ChannelSnapshot(ChannelFetch.getChannel2(channelUrl)),
        QueryHolder(MembersQuery(
            SendbirdSdk.connectionManager(true).context, channelUrl,
            MemberListQueryParams(params.getOrder(),
                params.getOperatorFilter(),
                params.getMutedMemberFilter(),
                params.getMemberStateFilter(),
                params.getNicknameStartsWithFilter(),
                params.limit
            )
        ))
    )
    // Set before Success is emitted so the screen can use membersRepository once loading reports
    // success.
    this@prepare.membersRepository = membersRepository
    val observeUsers = membersRepository.observeUsers()

    ChannelScreenLogger.log("SBU_MEMBERS_SCREEN_REPO", "Success")
    flowCollector.emit(LoadResult.Success(ChannelMembersStateImpl(channelFlow, observeUsers)))
}
