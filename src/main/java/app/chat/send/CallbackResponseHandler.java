package app.chat.send;

import app.async.ApiResult;
import chat.listener.ChannelCallback;
import chat.message.ReactionEvent;
import net.zalvilix.ResponseCallback;

/**
 * Turns an API reply into a callback call: a ReactionEvent built from the JSON on success, or the
 * exception on failure.
 */
public final class CallbackResponseHandler implements ResponseCallback {
    public final /* synthetic */ ChannelCallback callback;
    public final /* synthetic */ MessageSender this$0;

    public CallbackResponseHandler(ChannelCallback channelCallback, MessageSender messageSender) {
        this.callback = channelCallback;
        this.this$0 = messageSender;
    }

    @Override // net.zalvilix.ResponseCallback
    public final void onResponse(ApiResult response) {
        ll.m_2.f(response, "response");
        boolean z = response instanceof ApiResult.Success;
        ChannelCallback channelCallback = this.callback;
        if (z) {
            channelCallback.onComplete(new ReactionEvent(new ChannelUrlProvider(this.this$0), (com.google.gson.r_2) ((ApiResult.Success) response).value), null);
        } else if (response instanceof ApiResult.Failure) {
            channelCallback.onComplete(null, ((ApiResult.Failure) response).exception);
        }
    }
}
