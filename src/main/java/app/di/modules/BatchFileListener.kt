/*
 * Batch observer whose result and removal callbacks have empty bodies, so batch outcomes and
 * removals trigger no reaction here.
 */
package app.di.modules

import batch.BatchFileObserver
import batch.BatchResult
import batch.RemovalReason
import java.io.File

class BatchFileListener : BatchFileObserver {

    override fun onBatchResult(
        batchFile: File,
        result: BatchResult?
    ) {
    }

    override fun onBatchRemoved(
        batchFile: File,
        removalReason: RemovalReason
    ) {
    }
}
