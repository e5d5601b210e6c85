/*
 * Turns an API response into one completion call: success completes with null, and failure
 * completes with the response's exception. A result that is neither makes no call.
 */
package app.chat.send;

import app.async.ApiResult;
import app.channel.group.CompletionCallback;
import net.zalvilix.ResponseCallback;

public final class VoidResponseHandler implements ResponseCallback {
    public final /* synthetic */ CompletionCallback callback;

    public VoidResponseHandler(CompletionCallback completionCallback) {
        this.callback = completionCallback;
    }

    @Override // net.zalvilix.ResponseCallback
    public final void onResponse(ApiResult response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        boolean z = response instanceof ApiResult.Success;
        CompletionCallback completionCallback = this.callback;
        if (z) {
            // A null argument signals success to the completion callback.
            completionCallback.onComplete(null);
        } else if (response instanceof ApiResult.Failure) {
            completionCallback.onComplete(((ApiResult.Failure) response).exception);
        }
    }
}
