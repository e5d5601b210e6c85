/*
 * Runnable whose kind picks one of three actions: kind 0 navigates the history coordinator to a
 * fixed destination, kind 1 works on an io.sentry.android.replay.C_2 target, and any other kind
 * passes two fixed ids to HiddenState.navigateBetween for a PlaceBookingCoordinatorImpl. In kind
 * 1, the recorder held in p and its flags u, t and v decide whether the run logs and returns,
 * posts a new r_2 to a Handler, or calls m.t(q).
 */
package app.navigation.history;

import routing.HiddenState;

import app.addresssearch.WindowHelper;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import io.sentry.android.replay.C_2;
import io.sentry.b2_2;
import io.sentry.l2_2;

import java.lang.ref.Reference;

import app.navigation6.PlaceBookingCoordinatorImpl;

import androidx.navigation.NavController;

public final class ScreenshotTask implements Runnable {

    public final int kind;

    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) this.target;

                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.navigate(2131296863, null);
                    break;
                }
                break;
            }
            case 1: {
                C_2 replay = (C_2) this.target;
                io.sentry.android.replay.w_2 recorder = replay.p;

                // A null recorder makes the run a no-op with no log.
                if (recorder != null) {
                    boolean isRunning = recorder.u.get();
                    l2_2 options = recorder.j;
                    if (!isRunning) {
                        options.getLogger().c(b2_2.DEBUG, "ScreenshotRecorder is paused, not capturing screenshot");
                        return;
                    }
                    // A new capture is attempted when t is true or v is false; for example, u
                    // true, t false and v true skips it and reaches the branch that calls m.t(q).
                    if (recorder.t.get() || !recorder.v.get()) {
                        Reference rootReference = recorder.n;
                        // The reference may already be cleared, which gives a null view and the
                        // root-view log.
                        View view = rootReference != null ? (View) rootReference.get() : null;
                        // A view with zero width or height, or one that is not shown, is handled
                        // the same as a missing view.
                        if (view != null && view.getWidth() > 0 && view.getHeight() > 0 && view.isShown()) {
                            Window window = WindowHelper.findWindow(view);
                            if (window == null) {
                                options.getLogger().c(b2_2.DEBUG, "Window is invalid, not capturing screenshot");
                                return;
                            }
                            io.sentry.android.replay.r_2 capture = new io.sentry.android.replay.r_2(recorder, window, view);
                            // post queues the capture on the Handler's looper, so it runs later
                            // and not inside this run.
                            io.sentry.android.replay.util.e_2 executor = recorder.k;
                            ((Handler) executor.a).post(capture);
                            return;
                        }
                        options.getLogger().c(b2_2.DEBUG, "Root view is invalid, not capturing screenshot");
                        return;
                    }
                    options.getLogger().c(b2_2.DEBUG, "Content hasn't changed, repeating last known frame");
                    recorder.m.t(recorder.q);
                    return;
                }
                return;
            }
            default: {
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.target;

                NavController navController = coordinator.getActivityNavController();
                if (navController != null) {
                    HiddenState.navigateBetween(navController, 2131296810, 2131296899);
                }
                break;
            }
        }
    }

    public ScreenshotTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
