// Stand-in for the telemetry SDK's batch file observer under its short package (batch.*): told of
// a batch file's upload result and of its removal, with the reason.
package batch

import java.io.File

interface BatchFileObserver {
    fun onBatchResult(batchFile: File, result: BatchResult?)

    fun onBatchRemoved(batchFile: File, removalReason: RemovalReason)
}

/** The upload result of a batch file. */
class BatchResult

/** Why a batch file was removed. */
class RemovalReason
