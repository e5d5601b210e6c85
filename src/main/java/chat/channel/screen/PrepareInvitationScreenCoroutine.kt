package chat.channel.screen

import logging.ChannelScreenLogger as Logger
import app.chat2.SendbirdSdk
import app.query.UserListQuery
import app.repository.GroupChannelRepository
import app.repository.UsersRepository
import app.source.UserListQuerySource
import chat.query.params.ApplicationUserListQueryParams
import chat.state.ChannelUsersStateImpl
import chat.state.LoadResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits Idle first, then a single Success once both repositories exist; collecting this flow is
 * what sets the lateinit fields that invoke() relies on.
 */
fun UserInvitationRepository.prepare(
    dispatcher: CoroutineDispatcher
): Flow<LoadResult<ChannelUsersStateImpl>> = flow {
    Logger.info("SBU_USER_INVITATION_SCREEN_REPO", "prepare")
    emit(LoadResult.Idle)
    // Connects before building the channel repository, so the channel it wraps is fetched over an
    // open connection.
    sendbirdChatRepository.connectInternal()

    groupChannelRepository =
        GroupChannelRepository(
            eventDispatcher.getChannel(channelUrl),
            stateStore,
            dispatcher
        )

    // The query gets its own copy of the parameters.
    val params = queryParams
    // The user list query is built from the four parameter values as they are when prepare runs.
    userListRepo =
        UsersRepository(
            UserListQuerySource(
                UserListQuery(
                    SendbirdSdk.main(true).context,
                    ApplicationUserListQueryParams(params.userIdsFilter, params.nicknameStartsWithFilter, params.metaDataFilter, params.limit)
                )
            ),
            dispatcher
        )

    Logger.info("SBU_USER_INVITATION_SCREEN_REPO", ">> Success")
    emit(
        LoadResult.Success(
            ChannelUsersStateImpl(
                groupChannelRepository.channelFlow,
                userListRepo.usersFlow
            )
        )
    )
}
