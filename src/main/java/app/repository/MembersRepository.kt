/*
 * Keeps channel members in an insertion-ordered set, one per user id, and publishes a snapshot
 * list to a shared flow after every change. The constructor registers a listener under a
 * per-instance handler id. It then either seeds the set from the channel's members or, when the
 * snapshot is frozen, attaches a listener to the query. Collectors of observeUsers receive these
 * snapshots on the IO dispatcher. Every change to the set happens while holding the set's own
 * lock.
 */
package app.repository

import channel.ChannelSnapshot
import app.chat3.QueryHolder
import app.chat2.SendbirdSdk
import com.sendbird.android.user.Member
import logging.ChannelScreenLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

internal class MembersRepository(
    internal val config: ChannelSnapshot,
    internal val query: QueryHolder
) : MembersSource {
    /**
     * The channel url plus the current millisecond gives each instance its own entry; close passes
     * the same id back.
     */
    private val handlerId: String = config.url + "-MEMBER_LIST_HANDLER_ID-" + System.currentTimeMillis()
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val members: MutableSet<Member> = LinkedHashSet()

    /**
     * With replay 1, a new collector gets the latest list at once. Up to 3 extra buffered values
     * let tryEmit succeed without suspending. Once the buffer is full and collectors lag, tryEmit
     * returns false and that snapshot is dropped.
     */
    private val updates = MutableSharedFlow<List<Member>>(
        replay = 1,
        extraBufferCapacity = 3
    )

    private val membersFlow: Flow<List<Member>> =
        callbackFlow {
            ChannelScreenLogger.debug("SBU_MEMBERS_REPO", "members flow started.")

            // Each collector starts its own relay from updates; awaitClose cancels it when that
            // collector stops.
            val collectJob = launch {
                updates.collect {
                    ChannelScreenLogger.debug("SBU_MEMBERS_REPO", "member updated")
                    send(it)
                }
            }

            awaitClose {
                ChannelScreenLogger.debug("SBU_MEMBERS_REPO", "members awaitClose().")
                collectJob.cancel()
            }
        }.flowOn(dispatcher)

    init {
        SendbirdSdk.main(true).getChannelManager().putCacheEntry(
            handlerId,
            MembersEventListener(this)
        )
        // A non-frozen snapshot seeds the set directly from the channel's member list.
        if (!config.isFrozen) {
            addMembers(config.sourceChannel.members)
        } else {
            query.query.addListener(
                MembersLoadedListener(this)
            )
        }
    }

    override fun observeUsers() = membersFlow

    override fun close() {
        SendbirdSdk.main(true).getChannelManager().getCacheEntry(handlerId, true)
    }

    override suspend fun refresh() {
        withContext(dispatcher) {
            refreshMembers(this@MembersRepository)
        }
    }

    // Replaces members with the same user id, then publishes the updated list
    fun addMembers(newMembers: List<Member>) {
        synchronized(members) {
            newMembers.forEach {
                // Removing first, then adding, moves a re-added user to the end with its newer
                // object: a set of [A1, B] plus addMembers([A2]) gives [B, A2].
                members.removeIf { member ->
                    member.userId == it.userId
                }
            }
            members.addAll(newMembers)

            // Emitting inside the lock keeps snapshots in the same order as the changes.
            updates.tryEmit(
                members.toList()
            )
        }
    }

    companion object {
        /**
         * The members loaded again from the first page of the channel's member list, in place of
         * those held.
         */
        fun refreshMembers(repository: MembersRepository) {
            val query = repository.query.query
            query.reset()
            // This blocking page load runs outside the lock; refresh moves it onto the IO
            // dispatcher.
            val loaded = query.nextBlocking()
            // The JVM lock is reentrant, so the nested lock in addMembers is fine. No snapshot is
            // emitted between clear and add. An empty page still emits an empty list.
            synchronized(repository.members) {
                repository.members.clear()
                repository.addMembers(loaded)
            }
        }

        fun removeMembers(repository: MembersRepository, userIds: List<String>) {
            synchronized(repository.members) {
                userIds.forEach { userId ->
                    val filter = MemberFilter(userId, 0)
                    // Kind 0 compares each member's userId to the given id. Unknown ids change
                    // nothing, but a snapshot is still emitted.
                    repository.members.removeIf { filter(it) }
                }
                repository.updates.tryEmit(
                    repository.members.toList()
                )
            }
        }
    }
}
