/*
 * Runs one of two deferred actions, picked by the kind passed with its target. Kind 0 treats the
 * target as an AppStateTracker and tries to move its shared atomic state from FOREGROUND to
 * BACKGROUND. It posts EnterBackgroundBroadcast only when this call made that switch and auto
 * background detection is on. Any other kind treats the target as an ElnoViaCoordinatorImpl and
 * shows the driver-not-found layout through HiddenState, unless a DriverNotFoundFragment is
 * already showing. DelayedRunnable schedules the kind 0 instance 500 ms after a pause.
 */
package app.network;

import app.navigation.HiddenState;

import com.belronex.passengerapp.R;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment;

import java.util.concurrent.atomic.AtomicReference;

import app.time.Logger;

import app.navigation6.ElnoViaCoordinatorImpl;

import kotlin.jvm.internal.Intrinsics;

import n2.n_2;

public final class BackgroundCheckRunnable implements Runnable {

    /**
     * The cast in run depends on kind, so a target of the wrong type throws ClassCastException
     * there.
     */
    public final Object target;
    public final int kind;

    public BackgroundCheckRunnable(Object join, int i) {
        this.kind = i;
        this.target = join;
    }

    @Override
    public final void run() {
        int updated;
        switch (this.kind) {
            case 0: {
                AppStateTracker appStateTracker = (AppStateTracker) target;
                Intrinsics.checkNotNullParameter(appStateTracker, "this$0");
                AtomicReference atomicReference = appStateTracker.state;
                String old = String.valueOf(atomicReference.get());
                Logger.debug("onActivityPausedInternal. current : " + old + ", set : " + AppState.BACKGROUND);

                AppState update = AppState.FOREGROUND;

                // switch FOREGROUND to BACKGROUND, giving up once the state is something else
                while (true) {
                    if (atomicReference.compareAndSet(update, AppState.BACKGROUND)) {
                        updated = 1;
                        break;
                    } else if (atomicReference.get() != update) {
                        updated = 0;
                        break;
                    }
                }

                boolean autoDetect = appStateTracker.autoBackgroundDetection;
                if (autoDetect) {
                    // updated is 1 only when this call did the switch, so a check that runs while
                    // the state is already BACKGROUND posts nothing.
                    if (updated != 0) {
                        appStateTracker.eventBroadcaster.post(EnterBackgroundBroadcast.INSTANCE);
                    }
                } else {
                    // With detection off, no event is posted even after a successful switch. Only
                    // this state is logged.
                    Logger.debug("getAutoBackgroundDetection() : " + autoDetect);
                }

                return;
            }
            default: {
                String name = DriverNotFoundFragment.class.getName();
                ElnoViaCoordinatorImpl coordinator =
                        (ElnoViaCoordinatorImpl) target;
                // The lookup is by fragment class name, so the stub layout stays hidden while the
                // fragment form of the same screen is displayed.
                boolean showing = coordinator.isFragmentShowing(name);

                if (!showing) {
                    n_2 trackingView = coordinator.getLocationSettings();

                    // getLocationSettings can return null; in that case nothing is shown.
                    if (trackingView != null) {
                        HiddenState.show(trackingView, R.id.driverNotFoundViewStub, R.id.driverNotFoundLayout);
                    }
                }

                return;
            }
        }

    }
}
