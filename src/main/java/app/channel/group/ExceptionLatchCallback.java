/*
 * Lets a caller block on an asynchronous channel operation. The result's error is written into a
 * shared ObjectRef and then the CountDownLatch is released. A thread waiting on the latch can then
 * read the outcome from the reference.
 */
package app.channel.group;

import java.util.concurrent.CountDownLatch;

import chat.listener.ChannelCallback;

import checks.Checks;
import kotlin.jvm.internal.Ref.ObjectRef;

import exception.ApiException;

public final class ExceptionLatchCallback implements ChannelCallback {

    public final ObjectRef exceptionRef;

    public final CountDownLatch lock;

    public ExceptionLatchCallback(ObjectRef exceptionRef, CountDownLatch lock) {
        this.exceptionRef = exceptionRef;
        this.lock = lock;
    }

    @Override
    public final void onResult(ApiException error) {
        ObjectRef exceptionRef = this.exceptionRef;
        Checks.checkNotNullParameter(exceptionRef, "$exception");
        CountDownLatch lock = this.lock;
        Checks.checkNotNullParameter(lock, "$lock");
        // The store must come before countDown so that the thread released by the latch sees the
        // recorded error.
        exceptionRef.element = error;
        lock.countDown();
    }
}
