/*
 * ResponseCallback placed between the ack dispatcher and the original caller. A success is passed
 * straight to the delegate. A failure never reaches the delegate directly. Instead it triggers the
 * session's fallback request for the same command, with the failure's exception as cause and the
 * delegate as that request's callback. With a null delegate, successes are dropped but failures
 * still start the fallback.
 */
package app.session;

import app.async.ApiResult;

import net.zalvilix.ResponseCallback;

import socket.command.SendCommand;

import checks.NullChecks;

public final class ResponseForwardCallback implements ResponseCallback {
    public final ResponseCallback delegate;
    public final ChatSession queue;
    public final SendCommand command;

    public ResponseForwardCallback(ResponseCallback responseCallback, ChatSession chatSession, SendCommand sendCommand) {
        this.delegate = responseCallback;
        this.queue = chatSession;
        this.command = sendCommand;
    }

    @Override
    public final void onResponse(ApiResult response) {
        ChatSession this$0 = this.queue;
        NullChecks.checkNotNullParameter(this$0, "this$0");
        SendCommand $command = this.command;
        NullChecks.checkNotNullParameter($command, "$command");
        NullChecks.checkNotNullParameter(response, "response");
        boolean isSuccess = response instanceof ApiResult.Success;
        ResponseCallback callback = this.delegate;
        if (isSuccess) {
            if (callback != null) {
                callback.onResponse(response);
            }
        } else if (response instanceof ApiResult.Failure) {
            this$0.sendFallbackRequest(((ApiResult.Failure) response).exception, $command, callback);
        }
    }
}
