/*
 * Callable that sends an ApiRequest through the session and returns the result. A Success value is
 * narrowed to a JsonObject. On Failure, the given request id is removed from the session's pending
 * set and the failure is returned unchanged.
 */
package app.session;

import java.util.concurrent.Callable;

import app.async.ApiResult;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import api.ApiRequest;


import checks.NullChecks;

import app.logging2.Logger2;

public final class RequestCallTask implements Callable<ApiResult<JsonObject>> {
    public final ChatSession queue;
    public final ApiRequest request;
    public final String requestId;

    public RequestCallTask(ChatSession chatSession, ApiRequest apiRequest, String str) {
        this.queue = chatSession;
        this.request = apiRequest;
        this.requestId = str;
    }

    @Override
    public final ApiResult<JsonObject> call() {
        ChatSession chatSession = this.queue;
        NullChecks.checkNotNullParameter(chatSession, "this$0");
        ApiRequest request = this.request;
        NullChecks.checkNotNullParameter(request, "$request");
        ApiResult result = chatSession.sendApiRequest(request);
        if (result instanceof ApiResult.Success) {
            // Gson's getAsJsonObject throws IllegalStateException when the returned element is not
            // a JSON object.
            result = new ApiResult.Success<>(((JsonElement) ((ApiResult.Success) result).value).getAsJsonObject());
        } else {
            if (!(result instanceof ApiResult.Failure)) {
                // ApiResult is handled as exactly Success or Failure. Any other subtype throws.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            String requestId = this.requestId;
            // A null request id means nothing was tracked, so no removal or log happens.
            if (requestId != null) {
                chatSession.getPendingRequestIds().remove(requestId);
                Logger2.debug("remove requestId: " + requestId);
            }
        }
        return result;
    }
}
