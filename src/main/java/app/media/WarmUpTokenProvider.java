/*
 * TokenProvider that starts an integrity warm-up. It logs the project number and ties a
 * WarmUpCallback to a fresh TaskCompletionSource. It then posts the work to the service handler's
 * thread and returns a task chained to MediaResultContinuation.
 */
package app.media;

import app.favourites.MediaResultContinuation;
import app.playcore.IntegrityServiceHandler;
import app.playcore.WarmUpRunnable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class WarmUpTokenProvider implements TokenProvider {

    public final KotlinStringChecks manager;

    public WarmUpTokenProvider(KotlinStringChecks manager, WarmUpResult result) {
        this.manager = manager;
    }

    @Override
    public final Task requestToken(PrepareIntegrityTokenRequest request) {
        long projectNumber = request.cloudProjectNumber;

        this.manager.logger.log("warmUpIntegrityToken(%s)", projectNumber);

        // A new task source is created for each request, so separate requests never share
        // completion state.
        TaskCompletionSource taskSource = new TaskCompletionSource();
        WarmUpCallback callback =
                new WarmUpCallback(this.manager, taskSource, projectNumber, taskSource);

        IntegrityServiceHandler handler = this.manager.serviceHandler;
        WarmUpRunnable runnable = new WarmUpRunnable(handler, taskSource, taskSource, callback);
        android.os.Handler handlerObj = handler.getHandler();
        // Posting lets this method return before the binder work runs, and the returned task
        // completes later.
        handlerObj.post(runnable);

        // onSuccessTask runs the continuation only after a successful warm-up, and any failure
        // passes straight through to the returned task.
        return taskSource.getTask().onSuccessTask(new MediaResultContinuation(this, request));
    }
}
