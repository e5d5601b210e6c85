/*
 * Callable that runs the fallback API call for a command that could not complete over the socket.
 * On success, an ack-required reply without a request id is first given one via ensureAck, then
 * delivered as ApiResult.Success. On ApiException it logs the fallback error, the original cause,
 * connectivity and the request. It then removes the request id from the session's pending set and
 * reports ApiResult.Failure with true. It returns Unit when a callback was called and null
 * otherwise.
 */
package app.session;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;

import app.async.ApiResult;

import app.network.ApiClient;

import kotlin.Unit;

import net.zalvilix.ResponseCallback;

import exception.ApiException;

import socket.command.CommandSupplier;
import socket.command.ReceiveCommand;
import socket.command.SendCommand;

import checks.NullChecks;

import app.logging2.Logger2;

public final class FallbackRequestTask implements Callable {
    public final CommandSupplier fallbackApi;
    public final ResponseCallback callback;
    public final ApiException cause;
    public final ChatSession queue;
    public final SendCommand command;

    public FallbackRequestTask(CommandSupplier commandSupplier, ResponseCallback responseCallback, ApiException apiException, ChatSession chatSession, SendCommand sendCommand) {
        this.fallbackApi = commandSupplier;
        this.callback = responseCallback;
        this.cause = apiException;
        this.queue = chatSession;
        this.command = sendCommand;
    }

    @Override
    public final Object call() {
        ReceiveCommand receiveCommand = null;
        CommandSupplier fallbackApi = this.fallbackApi;
        ResponseCallback callback = this.callback;
        ApiException cause = this.cause;
        NullChecks.checkNotNullParameter(cause, "$cause");
        ChatSession chatSession = this.queue;
        NullChecks.checkNotNullParameter(chatSession, "this$0");
        SendCommand reqCommand = this.command;
        NullChecks.checkNotNullParameter(reqCommand, "$reqCommand");
        try {
            receiveCommand = fallbackApi.supply();
            // Only ack-required replies are patched, and only when their request id is null or
            // empty.
            if (receiveCommand.getCommandType().isAckRequired()) {
                String receivedRequestId = receiveCommand.getRequestId();
                if (receivedRequestId == null || receivedRequestId.length() == 0) {
                    receiveCommand.ensureAck();
                }
            }
            // With no callback, the reply is discarded and null is returned instead of Unit.
            if (callback == null) {
                return null;
            }
            callback.onResponse(new ApiResult.Success(receiveCommand));
            return Unit.INSTANCE;
        } catch (ApiException e) {
            StringBuilder sb = new StringBuilder("fallback api exception: ");
            sb.append(e);
            sb.append(", e cause: ");
            sb.append(e.getCause());
            sb.append(", cause: ");
            sb.append(cause);
            sb.append(", networkConnected: ");
            ApiClient apiClient = chatSession.getContext();
            // connected is a nullable Boolean. Null is logged and treated as disconnected.
            Boolean bool = apiClient.networkMonitor.connected;
            sb.append(bool != null ? bool.booleanValue() : false);
            sb.append(", reqCommand: ");
            sb.append(reqCommand);
            Logger2.error(sb.toString());
            // The pending id is removed on every failure path, before any callback runs.
            CopyOnWriteArraySet copyOnWriteArraySet = chatSession.getPendingRequestIds();
            String requestId = reqCommand.getRequestId();
            copyOnWriteArraySet.remove(requestId);
            Logger2.debug("remove requestId: " + requestId);
            // An IO failure while offline reports the original cause instead of the fallback's own
            // error. Example: IOException cause with connected null gives Failure(cause, true). An
            // IO failure while online gives Failure(e, true).
            if (e.getCause() instanceof IOException) {
                Boolean bool2 = apiClient.networkMonitor.connected;
                if (!(bool2 != null ? bool2.booleanValue() : false)) {
                    if (callback != null) {
                        callback.onResponse(new ApiResult.Failure(cause, true));
                        return Unit.INSTANCE;
                    }
                    return null;
                }
            }
            if (callback != null) {
                callback.onResponse(new ApiResult.Failure(e, true));
                return Unit.INSTANCE;
            }
            return null;
        }
    }
}
