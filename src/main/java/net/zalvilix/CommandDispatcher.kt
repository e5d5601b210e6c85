/*
 * Parses each raw socket message with every registered command factory and forwards unread-count
 * commands, deduplicated by their JSON. It then drops commands whose unique_id is waiting in the
 * shared pending-id set. Errors and commands that need an ack go to the lazily built
 * AckDispatcher, and the rest go to the sender only while auto-reconnect is on or for LOGI. A
 * socket disconnect or error tells the AckDispatcher and evicts the heartbeat cache. cancelAll
 * fails every ongoing request and empties the pending-id set, which is always locked on itself.
 */
package net.zalvilix

import app.async.ApiResult
import app.async.JsonUtils
import app.channel.broadcast.ConnectionManager as SocketClient
import app.channel.broadcast.ConnectionListener as SocketListener
import app.channel.broadcast.WebSocketClient
import app.network.ApiClient as ClientContext
import app.network.IntervalProvider
import app.session.ChatSession
import app.session.FallbackDns
import dispatch.ListenerDispatcher as CommandSender
import app.session.FailureReason
import exception.ApiException
import exception.InterruptedRequestException
import app.logging2.LogCategory
import app.logging2.LogLevel
import app.logging2.Logger2
import protocol.CommandFactory
import socket.protocol.CommandType
import socket.command.ErrorCommand
import socket.command.LoginCommand

/**
 * Parses incoming socket messages into commands, resolves acknowledgements of ongoing requests and forwards
 * the remaining commands to the [CommandSender].
 */
internal class CommandDispatcher(
    val context: ClientContext,
    apiClient: ApiClient,
    val socket: SocketClient,
    val commands: LinkedHashMap<String, CommandFactory>,
    val sender: CommandSender
) : SocketListener {

    /**
     * The chat session's dispatcher: the REST client on the chat API host (the
     * `passengerapp.chat.apiHost` setting, else the app's own host), a socket client, the
     * session's command parsers and a dispatcher of the commands to the session's listeners.
     */
    internal constructor(session: ChatSession) : this(
        session.context,
        ApiClientImpl(session.context, ChatSession.apiHost(session.context.appId), session.statCollectorManager, FallbackDns(useFallback = false)),
        WebSocketClient(),
        ChatSession.commandFactories(session.context),
        CommandSender()
    )

    /**
     * Cancelled and evicted by cancelAll; also evicted on every socket disconnect and error
     * callback.
     */
    val heartbeat = DedupApiClient(apiClient, IntervalProvider(this, 1))
    /**
     * Assigned in init after the socket subscription, so declaration and assignment stay split.
     */
    @Suppress("JoinDeclarationAndAssignment")
    val ackDispatcherLazy: Lazy<AckDispatcher>
    /**
     * Unique ids of commands that are skipped once when they are received.
     */
    val pendingIds = PendingRequests()

    init {
        // Registers this object so the socket delivers onMessage, command and onError callbacks to
        // it.
        socket.subscribe(this)
        // AckDispatcherFactory(this) runs only on the first getAckDispatcher call.
        ackDispatcherLazy = lazy(AckDispatcherFactory(this))
    }

    fun getAckDispatcher(): AckDispatcher {
        // Kotlin's default lazy mode synchronizes the first creation, so concurrent socket
        // callbacks share one AckDispatcher.
        return ackDispatcherLazy.value
    }
    override fun onMessage(connectionId: String, message: String) {
        // Each message body can have multiple commands
        val receivedCommands = commands.values.mapNotNull { it.parse(message) }
        // A message no factory understands is ignored without logging.
        if (receivedCommands.isEmpty()) return

        // Unread count commands carried by the received commands are dispatched once per distinct payload
        val usageCommands = receivedCommands.mapNotNull { it.unreadCountCommand }
        // Example: three commands carrying identical unread-count JSON cause one dispatch. This
        // happens before the unique_id filter and the background check, so unread counts are sent
        // even for commands skipped or discarded below.
        val uniqueUsageCommands = usageCommands.distinctBy { it.json }

        uniqueUsageCommands.forEach {
            sender.dispatch2(it)
        }
        // Logs LOGI details when a login success is present, otherwise the parsed class names.
        receivedCommands.filterIsInstance<LoginCommand.LoginSuccessCommand>().firstOrNull()
            ?.let { loginSuccessCommand ->
                Logger2.logMostDetailed(
                    LogCategory.CONNECTION,
                    LogLevel.DEBUG to "Socket receive: LOGI: {${loginSuccessCommand.session.run { "user=$user, sessionInfo=$sessionInfo" }})",
                    LogLevel.INTERNAL to "LOGI succeeded(command: ${loginSuccessCommand.payload})"
                )
            } ?: Logger2.logMostDetailed(
                LogCategory.CONNECTION,
                LogLevel.DEBUG to "Socket command parsed to (command: ${receivedCommands.joinToString { it::class.java.simpleName }})",
                LogLevel.DEV to "Socket receive: $message"
            )
        // The cast holds because this class builds PendingRequests with the no-argument
        // constructor. The set is also the lock that cancelAll uses.
        @Suppress("UNCHECKED_CAST")
        val pendingUniqueIds = pendingIds.contents as LinkedHashSet<String>
        val identifiersToDispatch = synchronized(pendingUniqueIds) {
            receivedCommands.filterNot {
                val uniqueId = JsonUtils.getStringOrNull(it.json, "unique_id")
                // remove returns true only if the id was waiting, so each id skips one command and
                // is consumed. Example: set {a}, commands with ids a, b and none keep only b and
                // none, and leave the set empty.
                uniqueId?.let { id -> pendingUniqueIds.remove(id) } ?: false
            }
        }
        identifiersToDispatch.forEach f@{ command ->
            when {
                command is ErrorCommand -> {
                    // An error without a request id is dropped, and no error command ever reaches
                    // the sender.
                    command.requestId?.let { getAckDispatcher().error2(it, command.error) }
                    return@f
                }
                else -> {
                    val handledWithAck = if (command.commandType.isAckRequired) {
                        Logger2.dev(">> AckDispatcher::ackReceived(${command.requestId}), in payload: ${command.getRequestIdFromPayload()}")
                        val commandType = command.commandType
                        // Without a request id the fallback id is used, if there is one
                        val requestId = command.requestId
                            ?: command.getRequestIdFromPayload().takeIf { commandType.isAckRequired && it.isNotEmpty() }
                        val ackReceived = if (requestId != null) {
                            val received = getAckDispatcher().acknowledge(requestId, command)

                            // For a batched ack, every ongoing request with a smaller numeric id
                            // is acknowledged with the same command. Example: ack "105" and
                            // ongoing "101", "104", "105", "abc" adds acks for 101 and 104. Equal
                            // and non-numeric ids are skipped.
                            if (commandType.isBatchedAck) {
                                Logger2.dev(">> AckDispatcher::dispatchBatchedAck($requestId), command: $commandType")
                                val ongoingUniqueIds =
                                    ArrayList(getAckDispatcher().ongoingRequests.keys)
                                ongoingUniqueIds.filter {
                                    val requestIdOfCurAck = command.requestId ?: command.getRequestIdFromPayload()
                                    val slip1 = requestIdOfCurAck.toLongOrNull()
                                    val slip2 = it.toLongOrNull()
                                    if (slip1 != null && slip2 != null && slip2 < slip1)
                                        true
                                    else false
                                }.forEach {
                                    getAckDispatcher().acknowledge(it, command)
                                }
                            }

                            // Only the primary acknowledge decides the result, not the batched
                            // ones.
                            received
                        } else false
                        // A command still counts as handled when the request queue reports its
                        // payload id as pending, and then it is not forwarded.
                        ackReceived || context.requestQueue.isPendingRequest(command.getRequestIdFromPayload())
                    } else false
                    Logger2.debug("command: [${command.commandType}]: ackHandled=${handledWithAck}, ${context.requestQueue.isPendingRequest(command.getRequestIdFromPayload())}")
                    if (handledWithAck) return@f
                    if (context.autoReconnect || command.commandType == CommandType.LOGI) {
                        sender.dispatch2(command)
                    } else {
                        // Commands other than LOGI are dropped while the app is in background
                        Logger2.debug("Discard the command[${receivedCommands.joinToString { it::class.java.simpleName }}] because app is in background")
                    }
                }
            }
        }
    }

    /**
     * Parameters are ignored; any disconnect resets ack tracking and the heartbeat cache.
     */
    override fun command(connectionId: String, reconnect: Boolean, reason: FailureReason, error: ApiException) {
        getAckDispatcher().socketDisconnected()
        heartbeat.evictAll()
    }

    /**
     * Deliberately a no-op.
     */
    override fun onResponse(connectionId: String, reason: FailureReason) {}

    /**
     * Handled like a disconnect, whatever the attempt count or reconnect flag.
     */
    override fun onError(connectionId: String, reconnect: Boolean, error: ApiException, attempt: Int) {
        getAckDispatcher().socketDisconnected()
        heartbeat.evictAll()
    }

    fun cancelAll() {
        heartbeat.cancelAll()
        heartbeat.evictAll()
        val ackDispatcher = getAckDispatcher()
        Logger2.dev(">> AckDispatcher::cancelAll")
        val ongoingRequests = ackDispatcher.ongoingRequests.values.toMutableList()
        // Cleared before completing, so the map is already empty when each request's completion
        // runs.
        ackDispatcher.ongoingRequests.clear()
        ongoingRequests.forEach {
            it.complete(
                ApiResult.Failure(
                    InterruptedRequestException("Request[${it.requestName}] was interrupted before receiving ack from the server. Maybe the connection was closed."),
                    false
                ),
                true
            )
        }
        @Suppress("UNCHECKED_CAST")
        val pendingUniqueIds = pendingIds.contents as LinkedHashSet<String>
        synchronized(pendingUniqueIds) {
            // Cleared under the same lock as the filter in onMessage, so a message being processed
            // sees either the old set or the empty one.
            pendingUniqueIds.clear()
        }
    }

}
