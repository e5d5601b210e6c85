/*
 * Callable that sends an ApiRequest through the session and delivers the result to a callback
 * instead of returning it. Success is narrowed to a JsonObject. Failure first removes the request
 * id from the pending set and is then passed on unchanged. The return value is Unit only when the
 * callback ran, and null otherwise.
 */
package app.session;

import java.util.concurrent.Callable;

import app.async.ApiResult;

import com.google.gson.JsonElement;

import kotlin.Unit;

import net.zalvilix.ResponseCallback;

import api.ApiRequest;


import checks.NullChecks;

import app.logging2.Logger2;

public final class RequestCallbackTask implements Callable {
    public final ChatSession queue;
    public final ApiRequest request;
    public final ResponseCallback callback;
    public final String requestId;

    public RequestCallbackTask(ChatSession chatSession, ApiRequest apiRequest, ResponseCallback responseCallback, String str) {
        this.queue = chatSession;
        this.request = apiRequest;
        this.callback = responseCallback;
        this.requestId = str;
    }

    @Override
    public final Object call() {
        Unit unit = null;
        ChatSession chatSession = this.queue;
        NullChecks.checkNotNullParameter(chatSession, "this$0");
        ApiRequest $request = this.request;
        ApiResult result = chatSession.sendApiRequest($request);
        boolean isSuccess = result instanceof ApiResult.Success;
        ResponseCallback callback = this.callback;
        if (isSuccess) {
            if (callback != null) {
                // Gson's getAsJsonObject throws IllegalStateException if the success value is not
                // a JSON object, so the callback would not be reached.
                callback.onResponse(new ApiResult.Success(((JsonElement) ((ApiResult.Success) result).value).getAsJsonObject()));
                unit = Unit.INSTANCE;
            }
        } else {
            // Only Success and Failure are expected. Any other subtype throws.
            if (!(result instanceof ApiResult.Failure)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            String str = this.requestId;
            if (str != null) {
                // The id is removed before the callback runs, so the callback already sees it gone
                // from the pending set.
                chatSession.getPendingRequestIds().remove(str);
                Logger2.debug("remove requestId: " + str);
            }
            if (callback != null) {
                callback.onResponse(result);
                unit = Unit.INSTANCE;
            }
        }
        // Null here means either no callback was given, or the result was a success and no
        // callback was present.
        return unit;
    }
}
