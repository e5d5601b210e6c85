/*
 * Reports only the success or failure of a request to an ErrorCallbackAdapter and ignores any
 * response payload. Success dispatches the shared empty completion; Failure dispatches a
 * ChannelResultDispatcher built from the response.
 */
package app.channel.group;

import app.async.ApiResult;

import app.util2.DispatchUtilsKt;

import checks.Checks;

import net.ixleza.ErrorCallbackAdapter;

import net.zalvilix.ResponseCallback;

public final class ResponseSinkCallback implements ResponseCallback {

    public final ErrorCallbackAdapter handler;

    public ResponseSinkCallback(ErrorCallbackAdapter handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(ApiResult apiResult) {
        Checks.checkNotNullParameter(apiResult, "response");
        ErrorCallbackAdapter handler = this.handler;
        // Unlike ResponseRethrowCallback, nothing is written to a channel here and no try/catch
        // wraps the dispatch.
        if (apiResult instanceof ApiResult.Success) {
            DispatchUtilsKt.dispatch(handler, EmptyCompletionCallbackB.INSTANCE);
        } else if (apiResult instanceof ApiResult.Failure) {
            DispatchUtilsKt.dispatch(handler, new ChannelResultDispatcher(apiResult, 0));
        }
    }
}
