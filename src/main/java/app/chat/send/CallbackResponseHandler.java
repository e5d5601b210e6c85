/*
 * Adapts a JSON API response to a ReactionCallback. On success it builds a ReactionEvent from the
 * JSON object and passes a null error. On failure it passes a null event with the response's
 * exception. Any other result type produces no callback.
 */
package app.chat.send;

import app.async.ApiResult;
import chat.listener.ReactionCallback;
import chat.message.ReactionEvent;
import net.zalvilix.ResponseCallback;

public final class CallbackResponseHandler implements ResponseCallback<com.google.gson.JsonObject> {
    public final /* synthetic */ ReactionCallback callback;
    public final /* synthetic */ MessageSender this$0;

    public CallbackResponseHandler(ReactionCallback reactionCallback, MessageSender messageSender) {
        this.callback = reactionCallback;
        this.this$0 = messageSender;
    }

    @Override // net.zalvilix.ResponseCallback
    public final void onResponse(ApiResult response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        boolean z = response instanceof ApiResult.Success;
        ReactionCallback reactionCallback = this.callback;
        if (z) {
            // The ChannelUrlProvider gives the event access to the sender's current user id.
            reactionCallback.onResult(new ReactionEvent(new ChannelUrlProvider(this.this$0), (com.google.gson.JsonObject) ((ApiResult.Success) response).value), null);
        } else if (response instanceof ApiResult.Failure) {
            reactionCallback.onResult(null, ((ApiResult.Failure) response).exception);
        }
    }
}
