package applicationstatus

import app.result.Result

/** A look-up of the app's update status, run with or without a time limit. */
fun interface GetAppUpdateStatusBlock<T> {
    suspend fun invoke(): Result<T>
}
