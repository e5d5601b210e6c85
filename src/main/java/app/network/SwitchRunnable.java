/*
 * Runs one of three deferred actions, picked by kind. Kind 0 calls
 * AppStateTracker.onActivityResumedInternal. Kind 1 runs the runnable pending in a
 * ComponentActivity.f_2 holder and then clears it. Any other kind shows the ZalvoBex layout from
 * its view stub through HiddenState on the coordinator's location settings view, when that view
 * exists.
 */
package app.network;

import app.navigation.HiddenState;

import androidx.activity.ComponentActivity;

import app.navigation6.ElnoViaCoordinatorImpl;

import com.belronex.passengerapp.R;

import kotlin.jvm.internal.Intrinsics;

import n2.n_2;

public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SwitchRunnable(Object join, int i) {
        this.kind = i;
        this.target = join;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppStateTracker appStateTracker = (AppStateTracker) target;
                Intrinsics.checkNotNullParameter(appStateTracker, "this$0");
                appStateTracker.onActivityResumedInternal();
                return;
            }
            case 1: {
                ComponentActivity.f_2 activityRunnableHolder =
                        (ComponentActivity.f_2) target;
                // Clearing j after the run makes the pending runnable one-shot. A null j means
                // nothing is pending, and the call returns without effect.
                Runnable pending = activityRunnableHolder.j;
                if (pending != null) {
                    pending.run();
                    activityRunnableHolder.j = null;
                    return;
                }
                return;
            }
            // Any kind other than 0 or 1 lands here and needs a ElnoViaCoordinatorImpl
            // target.
            default: {
                n_2 trackingView =
                        ((ElnoViaCoordinatorImpl) target).getLocationSettings();
                // A null location settings view leaves the layout hidden.
                if (trackingView != null) {
                    HiddenState.show(trackingView, R.id.zalvoBexViewStub, R.id.zalvoBexView);
                }
            }
        }
    }
}
