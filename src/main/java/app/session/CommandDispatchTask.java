/*
 * Runnable that sends one SendCommand over the session's socket. It decides whether the command
 * may run lazily, activates the command queue, and rejects session-key commands when the
 * connection is not ready. For ack-required commands it then registers a pending ack entry whose
 * callback is a ResponseForwardCallback, and finally calls connect on the socket. Early rejections
 * reach the caller as ApiResult.Failure with false. If the queue is still not live after
 * activation, the command is handed to sendFallbackRequest.
 */
package app.session;

import java.util.concurrent.ConcurrentHashMap;

import app.async.ApiResult;

import net.zalvilix.AckDispatcher;
import net.zalvilix.CommandDispatcher;
import net.zalvilix.ResponseCallback;

import socket.command.SendCommand;

import app.logging2.Logger2;

import exception.ApiException;
import exception.ClosedUnexpectedlyException;
import exception.InvalidRequestException;

import checks.NullChecks;

public final class CommandDispatchTask implements Runnable {
    public final ChatSession queue;
    public final boolean lazy;
    public final ResponseCallback callback;
    public final SendCommand command;

    public CommandDispatchTask(ChatSession chatSession, boolean z, ResponseCallback responseCallback, SendCommand sendCommand) {
        this.queue = chatSession;
        this.lazy = z;
        this.callback = responseCallback;
        this.command = sendCommand;
    }

    @Override
    public final void run() {
        ChatSession this$0 = this.queue;
        NullChecks.checkNotNullParameter(this$0, "this$0");
        SendCommand command = this.command;
        NullChecks.checkNotNullParameter(command, "$command");
        boolean notReady = false;
        // Lazy is honoured only while reconnect is not blocked. Example: lazy true with reconnect
        // blocked gives lazyAllowed false, so a non-live queue rejects the command.
        boolean lazyAllowed = !this$0.getReconnectBlocked() && this.lazy;
        ResponseCallback callback = this.callback;
        PausableQueue pausableQueue = this$0.getCommandQueue();
        // A non-lazy command against a non-live queue fails at once with
        // ClosedUnexpectedlyException. With a null callback it is dropped silently.
        if (!lazyAllowed && !pausableQueue.live) {
            if (callback != null) {
                ClosedUnexpectedlyException e = new ClosedUnexpectedlyException("Trying to send a non-lazy command when commandQueue is not live.");
                Logger2.warn(e.getMessage());
                callback.onResponse(new ApiResult.Failure(e, false));
                return;
            }
            return;
        }
        // Activation can change live, so live is read again just below rather than reusing the
        // earlier check.
        pausableQueue.activate(lazyAllowed);
        if (pausableQueue.live) {
            // Only commands that need a session key are held back by a connection state that is
            // not ready. Other commands go out regardless.
            if (command.getSessionKeyRequired() && !this$0.getConnectionState().isReady()) {
                notReady = true;
            }
            if (notReady) {
                if (callback != null) {
                    // The command type name is appended in parentheses, e.g. a type named X gives
                    // a message ending "(X)".
                    InvalidRequestException invalidRequest = new InvalidRequestException("Connection is not setup properly when trying to send a command." + ("(" + command.getCommandType().name() + ')'));
                    Logger2.warn(invalidRequest.getMessage());
                    callback.onResponse(new ApiResult.Failure(invalidRequest, false));
                    return;
                }
                return;
            }
            CommandDispatcher dispatcher = this$0.getCommandDispatcher();
            ResponseForwardCallback forwardCallback = new ResponseForwardCallback(callback, this$0, command);
            String requestId = command.getRequestId();
            // An entry is registered only for ack-required types with a non-empty request id. It
            // goes in before the socket call, so both the reply and the send error below can be
            // routed by that id.
            if (command.getCommandType().isAckRequired() && requestId.length() > 0) {
                AckDispatcher ackDispatcher = dispatcher.getAckDispatcher();
                Logger2.debug(">> AckDispatcher::add(" + requestId + ')');
                ConcurrentHashMap concurrentHashMap = ackDispatcher.getOngoingRequests();
                String summary = command.getCommandType().name();
                boolean shouldTrack = command.getCancelOnSocketDisconnection();
                String ackRequestId = command.getRequestId();
                // The map key and the entry both use the command's request id. The entry also
                // carries the forwarding callback, the type name and the cancel-on-disconnection
                // flag.
                concurrentHashMap.put(ackRequestId, ackDispatcher.new PendingRequest(ackRequestId, forwardCallback, summary, shouldTrack));
            }
            try {
                dispatcher.getSocket().connect(command);
                return;
            } catch (ApiException error) {
                // A send error is reported through the ack dispatcher under the same request id
                // when a pending entry was registered, otherwise straight to the forwarder.
                if (command.getCommandType().isAckRequired() && requestId.length() > 0) {
                    dispatcher.getAckDispatcher().error2(requestId, error);
                } else {
                    forwardCallback.onResponse(new ApiResult.Failure(error, false));
                }
                return;
            }
        }
        // Reached when activation with lazyAllowed left the queue not live. The command then goes
        // to the fallback path, with an InvalidRequestException as the cause.
        String message = "CommandQueue is not live when trying to send a command." + ("(" + command.getCommandType().name() + ')');
        this$0.sendFallbackRequest(
                new InvalidRequestException(message),
                command,
                callback);
    }
}
