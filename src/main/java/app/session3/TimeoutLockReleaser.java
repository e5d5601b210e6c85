/*
 * Response callback that stores a successful ApiResult's value in a shared Ref.ObjectRef and then
 * releases a BackPressHandler used as a timeout lock, logging the release. The value is written
 * before unlock and countDown, so it is already in place when the lock opens.
 */
package app.session3;

import app.async.ApiResult;
import app.async.BackPressHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import net.zalvilix.ResponseCallback;

import app.logging2.Logger2;

public final class TimeoutLockReleaser implements ResponseCallback {
    public final Ref.ObjectRef logiResponse;
    public final BackPressHandler timeoutLock;

    public TimeoutLockReleaser(Ref.ObjectRef logiResponse, BackPressHandler timeoutLock) {
        this.logiResponse = logiResponse;
        this.timeoutLock = timeoutLock;
    }

    @Override
    public final void onResponse(ApiResult response) {
        Intrinsics.checkNotNullParameter(this.logiResponse, "$logiResponse");
        Intrinsics.checkNotNullParameter(this.timeoutLock, "$timeoutLock");
        Intrinsics.checkNotNullParameter(response, "response");
        // Any result other than Success leaves the ref holding whatever it held before; the lock
        // is still released below.
        if (response instanceof ApiResult.Success) {
            this.logiResponse.element = ((ApiResult.Success) response).value;
        }

        StringBuilder message = new StringBuilder();
        message.append(">> TimeoutLock::release(");
        message.append(this.timeoutLock);
        message.append(")");
        Logger2.debug(message.toString());
        // Both unlock and the latch countdown run on every response, failures included, so a
        // waiter is never left blocked by an error result.
        this.timeoutLock.unlock();
        this.timeoutLock.latch.countDown();
    }
}
