/*
 * Applies each session command to the session's state. The session key holder hears the command
 * first. Then its type decides which queues resume or pause and how reconnectBlocked is set, and a
 * full logout also clears pending requests and logs out. The request queue event listener hears
 * every command last, after these changes.
 */
package app.session

import app.commands.DisconnectCommand
import app.commands.DummyCommand
import socket.command.ErrorCommand
import app.commands.LogoutAllCommand
import app.command.LogoutCommand
import app.commands.PauseCommand
import app.commands.ReconnectCommand
import app.commands.ResumeCommand
import app.command.Command as SessionCommand
import app.commands.StopCommand
import app.logging2.Logger2
import app.session2.SessionApi
import app.sync.SyncRequest
import net.zalvilix.SyncMode

internal class CommandHandler(private val session: ChatSession) : SessionApi {

    /**
     * The when takes the first branch that matches. So a DisconnectCommand or ErrorCommand that is
     * also a StopCommand goes only to the stop branch.
     */
    override fun handleCommand(command: SessionCommand) = with(session) {
        sessionKeyManager.onCommand(command)
        when {
            command is DummyCommand -> {
                Logger2.info("sendDummyRequest() useLocalCache: ${context.useLocalCache}")
                // Sync requests go out with no request id, so they are never marked pending. The
                // back sync follows only when the local cache is on.
                sendRequest(SyncRequest(SyncMode.DEFAULT), null)
                if (context.useLocalCache) {
                    sendRequest(SyncRequest(SyncMode.BACK_SYNC), null)
                }
            }

            command is StopCommand -> {
                if (command is DisconnectCommand || command is ErrorCommand) {
                    commandQueue.resume(true)
                }
                requestQueue.resume(true)
                reconnectBlocked = false
            }

            command is ReconnectCommand || command is LogoutCommand || command is LogoutAllCommand -> {
                commandQueue.resume(true)
                requestQueue.resume(true)
                reconnectBlocked = false
                if (command is LogoutAllCommand) {
                    pendingRequestIds.clear()
                    // Pending ids, queued commands and in-flight dispatches are dropped before
                    // handleLogout, which cancels the dispatcher once more and tears down the
                    // connection.
                    commandQueue.clear()
                    commandDispatcher.cancelAll()
                    handleLogout()
                }
            }

            command is PauseCommand -> {
                requestQueue.resume(false)
            }

            command is ResumeCommand -> {
                requestQueue.resume(true)
                reconnectBlocked = command.isKeyError
                commandDispatcher.heartbeat.evictAll()
            }
        }

        requestQueueEventListener.onCommandReceived(command)
    }
}
