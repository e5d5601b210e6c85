/*
 * Sends a user message through the context's request queue and turns the reply into a socket-style
 * command. supply blocks on the queue's future. A successful result becomes a MESG
 * ReceivedJsonCommand carrying the JSON text, and a failure's exception is rethrown. Any exception
 * raised while sending or waiting is wrapped in an ApiException.
 */
package chat.send;

import com.sendbird.android.params.UserMessageCreateParams;

import app.async.ApiResult;
import app.channel.group.BaseChannel;
import app.channel.group.OpenChannel;

import sdk.connection.SendbirdContext;

import socket.command.CommandSupplier;
import socket.protocol.CommandType;
import socket.command.ReceiveCommand;

import chat.message.BaseMessage;
import chat.message.ChannelChangeInfo;

import request.UserMessageRequest;



import exception.ApiException;

import kotlin.jvm.internal.Intrinsics;

public final class UserMessageSender implements CommandSupplier {
    public final SendbirdContext context;
    public final BaseChannel channel;
    public final ChannelChangeInfo pendingMessage;
    public final UserMessageCreateParams params;

    public UserMessageSender(SendbirdContext context, BaseChannel channel, ChannelChangeInfo pendingMessage, UserMessageCreateParams params) {
        this.context = context;
        this.channel = channel;
        this.pendingMessage = pendingMessage;
        this.params = params;
    }

    @Override
    public final ReceiveCommand supply() throws ApiException {
        SendbirdContext context = this.context;
        BaseChannel channel = this.channel;
        Intrinsics.checkNotNullParameter(channel, "$channel");
        BaseMessage pendingMessage = this.pendingMessage;
        UserMessageCreateParams params = this.params;
        Intrinsics.checkNotNullParameter(params, "$params");
        ApiResult response;
        try {
            // The request carries whether the channel is an open channel, the channel's URL, the
            // pending message's request id, the params and the current user id, and the same
            // request id is also passed to sendRequest. get() blocks the calling thread until the
            // result is ready.
            Object apiResult = context.getRequestQueue().sendRequest(new UserMessageRequest(channel instanceof OpenChannel, channel.getUrl(), pendingMessage.getRequestId(), params, context.getCurrentUserId()), pendingMessage.getRequestId()).get();
            Intrinsics.checkNotNullExpressionValue(apiResult, "context.requestQueue.sen\u2026requestId\n        ).get()");
            response = (ApiResult) apiResult;
        } catch (Exception e) {
            // Any failure while building the request, sending it, waiting or casting the result
            // becomes an ApiException with 0 as its first argument and the original exception as
            // its cause.
            throw new ApiException(0, e);
        }
        if (response instanceof ApiResult.Success) {
            String json = ((ApiResult.Success) response).value.toString();
            Intrinsics.checkNotNullExpressionValue(json, "response.value.toString()");
            return new ReceivedJsonCommand(CommandType.MESG, json, true);
        }
        if (response instanceof ApiResult.Failure) {
            throw ((ApiResult.Failure) response).exception;
        }
        // Reached only when the result is neither a Success nor a Failure.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
