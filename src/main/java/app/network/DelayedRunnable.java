/*
 * Handles the start of a background check, or a view update on the coordinator, depending on kind.
 * Kind 0 clears the foreground flag on the AppStateTracker's executor. It then schedules a
 * BackgroundCheckRunnable of kind 0 on that executor, and that runnable performs the
 * FOREGROUND-to-BACKGROUND switch. Other kinds call t with a fixed id and false on the
 * coordinator's location settings view, when that view exists.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import app.async.BackgroundExecutor;

import kotlin.jvm.internal.Intrinsics;

import app.navigation6.ElnoViaCoordinatorImpl;

import n2.n_2;

/**
 * Kind 0 handles a pause for AppStateTracker. Any other kind needs a ElnoViaCoordinatorImpl
 * target.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object join, int i) {
        this.kind = i;
        this.target = join;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppStateTracker appStateTracker = (AppStateTracker) target;
                Intrinsics.checkNotNullParameter(appStateTracker, "this$0");
                BackgroundExecutor tracker = appStateTracker.executor;
                // The flag is changed while holding the executor's own lock; the scheduling below
                // happens after the lock is released.
                synchronized (tracker) {
                    tracker.setForeground(false);
                }
                // The check runs 500 ms later and switches state only if it is still FOREGROUND at
                // that moment.
                tracker.schedule(new BackgroundCheckRunnable(appStateTracker, 0), 500L, TimeUnit.MILLISECONDS);
                return;
            }
            default: {
                n_2 trackingView =
                        ((ElnoViaCoordinatorImpl) target).getLocationSettings();
                if (trackingView != null) {
                    trackingView.t(2131296829, false);
                }
            }
        }
    }
}
