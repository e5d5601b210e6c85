/*
 * Registers a UsersLoadedListener on the client's source at construction. It exposes usersFlow,
 * which relays each list emitted to updates to a collector on the I/O dispatcher.
 */
package app.repository

import app.source.UserListQuerySource
import logging.ChannelScreenLogger
import user.ConnectResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UsersRepository(internal val client: UserListQuerySource, private val ioDispatcher: CoroutineDispatcher) {
    /**
     * Replay 1 hands a new collector the last list, and 3 extra slots let emitters run ahead of a
     * slow collector.
     */
    val updates: MutableSharedFlow<List<ConnectResult>> = MutableSharedFlow(1, 3)
    var cachedUsers = emptyList<ConnectResult>()

    val usersFlow = callbackFlow {
        // A child job relays updates so that awaitClose can cancel it when the collector stops.
        val job = launch {
            updates.collect {
                ChannelScreenLogger.log("SBU_USER_REPO", "users loaded: ${it.size}")
                send(it)
            }
        }
        awaitClose {
            ChannelScreenLogger.log("SBU_USER_REPO", "users awaitClose().")
            job.cancel()
        }
    }.flowOn(ioDispatcher)

    init {
        // Init runs after the fields above are set, so the listener gets a fully built repository.
        client.source.addListener(
            UsersLoadedListener(this)
        )
    }

    suspend fun runOnIoDispatcher() {
        withContext(ioDispatcher) {
            LoadMoreUsersCoroutine(this@UsersRepository).invoke()
        }
    }
}
