/*
 * Bridges a Play Services Task that yields a token string into a coroutine Continuation, resuming
 * it once with either the token or an AppError.
 */
package app.auth

import app.result.Result
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import error.AppError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AuthTokenCompleteListener<TResult>(private val continuation: Continuation<Result<String>>): OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            val authToken = task.result

            if (authToken != null) {
                continuation.resume(Result.Success(authToken))
            } else {
                // A task that succeeds but carries a null result counts as an invalid token, not a
                // success.
                continuation.resume(Result.Error(AppError("Token is invalid")))
            }
        } else {
            continuation.resume(Result.Error(AppError("Failed to get token")))
        }
    }
}
