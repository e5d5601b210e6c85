/*
 * Performs one of three cleanup steps picked by mode. Mode 0 finishes an AckTimer: it runs the
 * timer's callback if one is set, stops the timer unless it is cancelled, then clears its running
 * flag. Mode 1 deletes a file or directory tree through Sentry's FileUtils. Any other mode pops
 * the back stack of a delivery coordinator's nav controller. The target is cast according to mode,
 * so the caller must pair each mode with the matching type.
 */
package app.async;

import java.io.File;

import androidx.navigation.NavController;

import app.navigation6.PlaceDeliveryCoordinatorImpl;

import kotlin.jvm.internal.Intrinsics;

public final class CleanupRunnable implements Runnable {
    public final int mode;

    public final Object target;

    public CleanupRunnable(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                AckTimer ackTimer = (AckTimer) this.target;
                Intrinsics.checkNotNullParameter(ackTimer, "this$0");
                AckTimer.Callback callback = ackTimer.callback;
                if (callback != null) {
                    callback.run();
                }
                // stop(false) is skipped when the cancelled flag is already set. running is reset
                // in both cases, after the callback has run.
                if (!ackTimer.cancelled.get()) {
                    ackTimer.stop(false);
                }
                ackTimer.running.set(false);
                return;
            case 1:
                io.sentry.util.FileUtils.deleteRecursively((File) this.target);
                return;
            default:
                NavController navController = ((PlaceDeliveryCoordinatorImpl) this.target).getNavController();
                // Without a nav controller nothing is popped.
                if (navController != null) {
                    navController.popBackStack();
                    return;
                }
                return;
        }
    }
}
