/*
 * Task callback that makes one warm-up call to the express integrity service for a project number.
 * execute() first refuses fallback managers, then refuses a service whose already-known version is
 * below a threshold. Only after both checks does it send a request bundle over the binder, with a
 * WarmUpCallbackStub to receive the reply. Errors raised around the call pass through
 * dispatchError, which wraps service exceptions in ReactionState codes before handing them to the
 * base TaskCallback. A failed binder call instead fails the task source directly.
 */
package app.media;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.playcore.ExpressIntegrityService;
import app.playcore.IntegrityServiceException;
import app.playcore.IntegrityServiceHandler;
import app.playcore.TagLogger;
import app.playcore.TaskCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class WarmUpCallback extends TaskCallback {

    public final long projectNumber;
    public final TaskCompletionSource taskSource;
    public final KotlinStringChecks manager;
    public final KotlinStringChecks fallbackManager;

    public WarmUpCallback(KotlinStringChecks manager, TaskCompletionSource taskSource,
                          long projectNumber, TaskCompletionSource taskSource2) {
        super(taskSource);
        this.projectNumber = projectNumber;
        this.taskSource = taskSource2;
        this.manager = manager;
        this.fallbackManager = manager;
    }

    @Override
    public final void onError(Exception exception) {
        // Routing through dispatchError means errors reported from outside execute are wrapped the
        // same way as errors raised inside it.
        dispatchError(exception);
    }

    @Override
    public final void execute() {
        TaskCompletionSource taskSource = this.taskSource;
        long projectNumber = this.projectNumber;
        KotlinStringChecks manager = this.manager;

        // Fallback managers are refused before any service access, and the task fails with code
        // -2.
        if (KotlinStringChecks.isFallback(manager)) {
            dispatchError(new ReactionState(-2, null));
            return;
        }

        // Reject when the reported service version is too old
        TaskCompletionSource versionTask = manager.versionSource;
        Task versionTaskResult = versionTask.getTask();
        boolean versionReady = versionTaskResult.isSuccessful();
        // The version check runs only if the version task has already completed successfully. A
        // pending or failed version lookup lets the warm-up go ahead unchecked.
        if (versionReady) {
            Task resultTask = versionTask.getTask();
            int version = ((Integer) resultTask.getResult()).intValue();
            // For example, a reported version of 83419999 fails with code -14, while 83420000
            // passes on to the binder call.
            if (version < 83420000) {
                dispatchError(new ReactionState(-14, null));
                return;
            }
        }

        try {
            IntegrityServiceHandler serviceHandler = manager.serviceHandler;
            ExpressIntegrityService service = serviceHandler.service;
            // The request bundle is built from the manager and the project number, and the stub
            // receives the same taskSource the caller waits on.
            Bundle requestBundle = KotlinStringChecks.createRequest(manager, projectNumber);
            WarmUpCallbackStub callbackStub = new WarmUpCallbackStub(manager, taskSource);
            service.warmUp(requestBundle, callbackStub);
        } catch (RemoteException remoteException) {
            Object[] args = new Object[1];
            args[0] = projectNumber;

            TagLogger logger = manager.logger;

            // The error is logged only when the PlayCore tag is enabled at ERROR level, but the
            // task fails either way.
            boolean isLoggable = Log.isLoggable("PlayCore", Log.ERROR);
            if (isLoggable) {
                String message = TagLogger.format(logger.tag, "warmUpIntegrityToken(%s)", args);
                Log.e("PlayCore", message, remoteException);
            }

            // trySetException leaves an already completed task untouched instead of throwing.
            taskSource.trySetException(new ReactionState(-100, remoteException));
        }
    }

    public final void dispatchError(Exception exception) {
        // Exceptions that are not IntegrityServiceException reach the base class unwrapped.
        boolean isServiceException = exception instanceof IntegrityServiceException;
        if (!isServiceException) {
            super.onError(exception);
            return;
        }

        // Service exceptions become code -2 for a fallback manager and -9 otherwise, and the
        // original exception is passed along with the code.
        boolean isFallback = KotlinStringChecks.isFallback(this.fallbackManager);
        if (isFallback) {
            super.onError(new ReactionState(-2, exception));
        } else {
            super.onError(new ReactionState(-9, exception));
        }
    }
}
