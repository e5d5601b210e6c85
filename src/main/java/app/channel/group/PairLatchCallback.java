/*
 * Captures a file-message result for a blocked caller. The message and exception are stored
 * together as one Pair in the shared ObjectRef. The latch is then counted down so the waiting
 * thread can unpack both.
 */
package app.channel.group;

import java.util.concurrent.CountDownLatch;

import kotlin.Pair;

import chat.listener.ParticipantCallback;

import chat.message.FileMessage;

import checks.Checks;
import kotlin.jvm.internal.Ref.ObjectRef;

import exception.ApiException;

public final class PairLatchCallback implements ParticipantCallback {

    public final CountDownLatch lock;

    public final ObjectRef resultRef;

    public PairLatchCallback(ObjectRef resultRef, CountDownLatch lock) {
        this.resultRef = resultRef;
        this.lock = lock;
    }

    @Override
    public final void onResult(FileMessage fileMessage, ApiException apiException) {
        ObjectRef resultRef = this.resultRef;
        CountDownLatch lock = this.lock;
        Checks.checkNotNullParameter(resultRef, "$result");
        Checks.checkNotNullParameter(lock, "$lock");
        // Both halves are stored even when one is null, so the reader must check each. The Pair is
        // published before countDown releases the waiting thread.
        resultRef.element = new Pair(fileMessage, apiException);
        lock.countDown();
    }
}
