/*
 * Handles the response to a group channel request. On Success the JSON payload is applied to the
 * channel manager as a GROUP channel and an empty completion is dispatched to the handler. On
 * Failure a ChannelResultDispatcher carrying the response goes to the handler instead. Any
 * throwable raised during this work is rethrown unchanged through sneakyThrow.
 */
package app.channel.group;

import app.async.ApiResult;

import app.util2.DispatchUtilsKt;

import com.google.gson.JsonObject;

import checks.Checks;

import net.ixleza.ErrorCallbackAdapter;

import net.zalvilix.ResponseCallback;

public final class ResponseRethrowCallback implements ResponseCallback {

    public final GroupChannel groupChannel;

    public final ErrorCallbackAdapter handler;

    public ResponseRethrowCallback(GroupChannel groupChannel, ErrorCallbackAdapter handler) {
        this.groupChannel = groupChannel;
        this.handler = handler;
    }

    @Override
    public final void onResponse(ApiResult apiResult) {
        try {
            BaseChannel channel = this.groupChannel;
            Checks.checkNotNullParameter(channel, "this$0");
            Checks.checkNotNullParameter(apiResult, "response");
            ErrorCallbackAdapter handler = this.handler;
            if (apiResult instanceof ApiResult.Success) {
                ChannelType channelType = ChannelType.GROUP;
                JsonObject payload = (JsonObject) ((ApiResult.Success) apiResult).value;
                // The payload is cast to JsonObject, so a Success holding any other type throws
                // ClassCastException, which then passes through sneakyThrow.
                channel.getChannelManager().updateChannelFromJson(channelType, payload);
                DispatchUtilsKt.dispatch(handler, EmptyCompletionCallbackB.INSTANCE);
            } else if (apiResult instanceof ApiResult.Failure) {
                DispatchUtilsKt.dispatch(handler, new ChannelResultDispatcher(apiResult, 0));
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword here only marks that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on the callback.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
