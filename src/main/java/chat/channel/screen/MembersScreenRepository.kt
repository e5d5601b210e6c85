/*
 * Holds what the members screen needs for one channel URL and its query params; membersRepository
 * is lateinit and is assigned by the prepare extension before Success is emitted.
 */
package chat.channel.screen

import app.chat.holder.SendbirdChatHolder
import app.galois.Dispatcher
import app.repository.MembersSource
import app.chat2.SendbirdSdk
import app.retry.RetryPolicy
import chat.query.params.MemberListQueryParams

internal class MembersScreenRepository(val channelUrl: String, val queryParams: MemberListQueryParams) {
    val sendbirdChatRepository = SendbirdChatHolder.sendbirdChatRepository
    val dispatcher = Dispatcher()
    val cache = SendbirdSdk
    val retryPolicy = RetryPolicy()

    lateinit var membersRepository: MembersSource
}
