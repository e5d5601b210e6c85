/*
 * Timeout callback for one pending acknowledged request. When the ack timer fires, it logs the
 * request id, removes that id from the dispatcher's ongoing requests, and fails the removed entry
 * with an InterruptedRequestException whose message is "ack timeout[" followed by the request name
 * and "]".
 */
package net.zalvilix;

import app.async.AckTimer;
import app.async.ApiResult;

import kotlin.jvm.internal.Intrinsics;

import exception.InterruptedRequestException;

import app.logging2.Logger2;

import app.strings.StringBuilders;

public final class AckTimeoutHandler implements AckTimer.TimeoutListener {
    public final AckDispatcher.PendingRequest pendingRequest;
    public final AckDispatcher dispatcher;

    public AckTimeoutHandler(AckDispatcher.PendingRequest pendingRequest, AckDispatcher dispatcher) {
        this.pendingRequest = pendingRequest;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onTimeout() {
        AckDispatcher.PendingRequest request = this.pendingRequest;
        Intrinsics.checkNotNullParameter(request, "this$0");
        AckDispatcher dispatcher = this.dispatcher;
        StringBuilder builder = new StringBuilder(">> AckDispatcher::onTimeout(");
        String requestId = request.getRequestId();
        Logger2.log(StringBuilders.appendAndBuild(requestId, ")", builder));
        // Only an entry still present in the map is completed, so a timeout for an id that is
        // already gone does nothing beyond logging.
        AckDispatcher.PendingRequest pendingRequest = dispatcher.getOngoingRequests().remove(requestId);
        if (pendingRequest != null) {
            pendingRequest.complete(new ApiResult.Failure(new InterruptedRequestException(StringBuilders.appendAndBuild(request.getRequestName(), "]", new StringBuilder("ack timeout["))), false), false);
        }
    }
}
