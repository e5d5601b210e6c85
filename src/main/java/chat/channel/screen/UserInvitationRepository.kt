/*
 * Invites users to a single group channel, identified by channelUrl, through its
 * GroupChannelRepository. The two lateinit repositories are set only while the prepare flow is
 * collected, so invoke must run after prepare has emitted Success.
 */
package chat.channel.screen

import app.chat.holder.SendbirdChatHolder
import app.chat2.SendbirdSdk
import app.retry.RetryPolicy
import logging.ChannelScreenLogger as Logger
import app.repository.DefaultSendbirdChatRepository
import app.repository.GroupChannelRepository
import app.repository.UsersRepository
import app.repository.invite
import chat.query.params.ApplicationUserListQueryParams

class UserInvitationRepository(
    val channelUrl: String,
    val queryParams: ApplicationUserListQueryParams,
) {

    /**
     * Reading either lateinit field before prepare has assigned it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var groupChannelRepository: GroupChannelRepository
    lateinit var userListRepo: UsersRepository

    /**
     * Taken from SendbirdChatHolder when the instance is built; prepare calls connectInternal on
     * it before creating the repositories.
     */
    internal val sendbirdChatRepository: DefaultSendbirdChatRepository = SendbirdChatHolder.sendbirdChatRepository
    val stateStore = SendbirdSdk
    val eventDispatcher = RetryPolicy()

    suspend operator fun invoke(userIds: List<String?>) {
        Logger.info("SBU_USER_INVITATION_SCREEN_REPO", "userIds: $userIds")

        @Suppress("UNCHECKED_CAST")
        groupChannelRepository.invite(userIds as List<String>)
    }
}
