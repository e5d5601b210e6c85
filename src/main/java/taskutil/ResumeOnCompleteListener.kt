package taskutil

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a ready-to-pay check with the task's answer; a failed or cancelled task counts as not
 * ready.
 */
class ResumeOnCompleteListener(private val continuation: Continuation<Boolean>) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        continuation.resume(task.isSuccessful && task.result == true)
    }
}
