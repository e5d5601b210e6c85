package chat.channel.screen

import app.time.Logger
import app.repository.GroupChannelRepository
import app.repository.UsersRepository
import app.source.UserListQuerySource
import app.state.InternalState
import app.state.InvitationResources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits Loading first, then a single Data once both repositories exist; collecting this flow is
 * what sets the lateinit fields that invoke() relies on.
 */
fun UserInvitationRepository.prepare(
    dispatcher: CoroutineDispatcher
): Flow<InternalState> = flow {
    Logger.info("SBU_USER_INVITATION_SCREEN_REPO", "prepare")
    emit(InternalState.Loading)
    // Connects before building the channel repository, so the channel it wraps is fetched over an
    // open connection.
    sendbirdChatRepository.connect()

    groupChannelRepository =
        GroupChannelRepository(
            eventDispatcher.getGroupChannel(channelUrl),
            stateStore,
            dispatcher
        )

    // The query gets its own copy of the parameters.
    val params = queryParams
    // The user list query is built from the four parameter values as they are when prepare runs.
    userListRepo =
        UsersRepository(
            UserListQuerySource(
                lh.b_2(
                    Ff.M_2.f(true).a,
                    fh.a_2(params.a, params.b, params.c, params.d_4)
                )
            ),
            dispatcher
        )

    Logger.info("SBU_USER_INVITATION_SCREEN_REPO", ">> Success")
    emit(
        InternalState.Data(
            InvitationResources(
                groupChannelRepository.channelFlow,
                userListRepo.usersFlow
            )
        )
    )
}
