/*
 * Body of one message-sync worker. It repeatedly takes a MessageSyncRunner from the manager's
 * blocking queue and runs it on the current thread, tagging its logs with its worker id. The loop
 * stops once the executor is no longer running or the manager's worker count has dropped to zero.
 */
package app.chat.send;

import app.async.ExecutorUtils;
import kotlin.Unit;
import app.logging2.LogCategory;
import app.logging2.Logger2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;

public final class SyncWorkerLoop implements Callable {
    public final MessageSyncManager offset;
    public final int workerId;
    public final ExecutorService executor;

    public SyncWorkerLoop(MessageSyncManager messageOffset, int i, ExecutorService executorService) {
        this.offset = messageOffset;
        this.workerId = i;
        this.executor = executorService;
    }

    @Override
    public final Object call() {
        MessageSyncManager messageOffset = this.offset;
        ExecutorService executorService = this.executor;
        LogCategory logCategory = LogCategory.MESSAGE_SYNC;
        int i = this.workerId;
        Logger2.debugWithTag(logCategory, "running worker#" + i + ".");
        // Both conditions are checked only between jobs. A worker blocked in take keeps waiting
        // until it gets an item or take throws.
        while (ExecutorUtils.isRunning(executorService) && messageOffset.workerCount.get() > 0) {
            LogCategory logCategory2 = LogCategory.MESSAGE_SYNC;
            Logger2.debugWithTag(logCategory2, "worker#" + i + " waiting...");
            LinkedBlockingDeque linkedBlockingDeque = messageOffset.paramsQueue;
            MessageSyncRunner messageChunk = null;
            try {
                messageChunk = (MessageSyncRunner) linkedBlockingDeque.take();
                Logger2.debugWithTag(logCategory2, "worker#" + i + " take " + messageChunk + ", remaining queueSize: " + linkedBlockingDeque.size());
                messageChunk.run();
                Logger2.debugWithTag(logCategory2, "worker#" + i + " run done for " + messageChunk);
            } catch (Exception unused) {
                Logger2.debugWithTag(LogCategory.MESSAGE_SYNC, "worker#" + i + " interrupted " + messageChunk);
            }
        }
        Logger2.debugWithTag(LogCategory.MESSAGE_SYNC, "finished worker#" + i);
        return Unit.INSTANCE;
    }
}
