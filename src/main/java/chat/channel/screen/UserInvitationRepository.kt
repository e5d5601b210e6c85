package chat.channel.screen

import app.loader.GroupChannelLoader
import app.time.Logger
import app.provider.RepositoryProvider
import app.repository.DefaultChatRepository
import app.repository.GroupChannelRepository
import app.repository.UsersRepository
import app.store.StateStore

/**
 * Holds the channel and user-list repositories for the invitation screen; both are set by prepare,
 * not by the constructor.
 */
class UserInvitationRepository(
    val channelUrl: String,
    val queryParams: fh.a_2,
) {

    lateinit var groupChannelRepository: GroupChannelRepository
    lateinit var userListRepo: UsersRepository

    val sendbirdChatRepository: DefaultChatRepository = RepositoryProvider.chatRepository
    val stateStore = StateStore()
    val eventDispatcher = GroupChannelLoader()

    /**
     * Throws if called before prepare has assigned groupChannelRepository.
     */
    suspend operator fun invoke(userIds: List<String?>) {
        Logger.info("SBU_USER_INVITATION_SCREEN_REPO", "userIds: $userIds")

        groupChannelRepository.inviteUsers(userIds)
    }
}
