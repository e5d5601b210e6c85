package app.session3;

import app.async.ApiResult;
import app.async.BackPressHandler;

import kotlin.jvm.internal.Intrinsics;
import app.chat5.MessageItemWrapper;

import net.zalvilix.ResponseCallback;

import app.logging2.Logger2;

/**
 * Completes a waiting call: stores a successful payload into the shared holder, then unlocks and
 * counts down the latch.
 */
public final class TimeoutLockReleaser implements ResponseCallback {
    public final MessageItemWrapper logiResponse;
    public final BackPressHandler timeoutLock;

    public TimeoutLockReleaser(MessageItemWrapper logiResponse, BackPressHandler timeoutLock) {
        this.logiResponse = logiResponse;
        this.timeoutLock = timeoutLock;
    }

    @Override
    public final void onResponse(ApiResult response) {
        Intrinsics.checkNotNullParameter(this.logiResponse, "$logiResponse");
        Intrinsics.checkNotNullParameter(this.timeoutLock, "$timeoutLock");
        Intrinsics.checkNotNullParameter(response, "response");
        // Non-success results leave the stored value untouched, but the lock is still released
        // below.
        if (response instanceof ApiResult.Success) {
            this.logiResponse.value = ((ApiResult.Success) response).data;
        }

        StringBuilder message = new StringBuilder();
        message.append(">> TimeoutLock::release(");
        message.append(this.timeoutLock);
        message.append(")");
        Logger2.debug(message.toString());
        // Both the unlock and the countdown run for every response, so a waiter is never left
        // blocked once a response arrives.
        this.timeoutLock.unlock();
        this.timeoutLock.latch.countDown();
    }
}
