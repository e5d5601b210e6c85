package net.zalvilix;

import app.async.AckTimer;
import app.async.ApiResult;

import kotlin.jvm.internal.Intrinsics;

import exception.InterruptedRequestException;

import app.time.Logger;

import app.addresssearch.StringBuilderUtils;

/**
 * Runs when no ack arrives in time and fails the waiting request.
 */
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
        String requestId = request.requestId;
        Logger.log(StringBuilderUtils.appendAndBuild(builder, requestId, ')'));
        // Removing first means a response arriving at the same time cannot complete the request a
        // second time; if the entry is already gone, nothing happens.
        AckDispatcher.PendingRequest pendingRequest = (AckDispatcher.PendingRequest) dispatcher.ongoingRequests.remove(requestId);
        if (pendingRequest != null) {
            pendingRequest.complete(new ApiResult.Failure(new InterruptedRequestException(StringBuilderUtils.appendAndBuild(new StringBuilder("ack timeout["), request.requestName, ']')), false), false);
        }
    }
}
