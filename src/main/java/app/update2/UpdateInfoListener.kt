/*
 * Completion callback that ends the suspension begun in fetchUpdateInfo. On success it casts the
 * task result and caches it on the data source; on failure it clears the cache and logs the
 * exception. In both cases it resumes with the cached value, so a failure yields null.
 */
package app.update2

import app.booking.AppLogger
import app.booking.simpleNameOf
import app.workdb.AppUpdateInfoData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UpdateInfoListener<TResult>(
    private val dataSource: AndroidApplicationUpdateDataSource,
    private val continuation: Continuation<AppUpdateInfoData?>,
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            dataSource.updateInfo = task.result as AppUpdateInfoData?
            continuation.resume(dataSource.updateInfo)
        } else {
            dataSource.updateInfo = null
            AppLogger.debug(
                tag = dataSource.simpleNameOf(),
                message = "Failed to get app update info. Exception: ${task.exception?.message}"
            )
            continuation.resume(dataSource.updateInfo)
        }
    }
}
