/*
 * Runnable with three actions: kind 0 pops the history coordinator's back stack, kind 1 updates
 * fields of an io.sentry.android.core.a_2 target, and any other kind passes two fixed ids to
 * NavigationActions.navigate on a PlaceBookingCoordinatorImpl's activity controller. The (a_2,
 * Clock) constructor always sets kind 1, while the ScreenHost constructor takes kind from its
 * caller.
 */
package app.navigation.history;

import navigation.NavigationActions;

import android.os.SystemClock;

import app.navigation2.ScreenHost;

import app.navigation6.PlaceBookingCoordinatorImpl;

import androidx.navigation.NavController;

import timing.Clock;

public final class ResetTimerTask implements Runnable {

    public final int kind;

    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) this.target;

                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            }
            case 1: {
                // Marks the watched thread as active again.
                io.sentry.android.core.a_2 watchdog = (io.sentry.android.core.a_2) this.target;
                // p receives SystemClock.uptimeMillis, which counts milliseconds since boot and
                // excludes deep sleep, and q is then set to false.
                watchdog.p = SystemClock.uptimeMillis();
                watchdog.q.set(false);
                break;
            }
            default: {
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.target;

                NavController navController = coordinator.getActivityNavController();
                if (navController != null) {
                    NavigationActions.navigate(navController, 2131296927, 2131296947);
                }
                break;
            }
        }
    }

    public ResetTimerTask(ScreenHost screenHost, int kind) {
        this.kind = kind;
        this.target = screenHost;
    }

    public ResetTimerTask(io.sentry.android.core.a_2 watchdog, Clock clock) {
        this.kind = 1;
        this.target = watchdog;
    }
}
