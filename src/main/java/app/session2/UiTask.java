/*
 * Runs one action chosen by kind, with an untyped target. Kind 0 reports a timeout to a
 * ConnectionOps's current state. Kind 1 asks the input method to show the keyboard for a View. Any
 * other kind pops the booking coordinator's activity back stack. ChangelogListener.onRefresh
 * queues kind 0 on the connection executor.
 */
package app.session2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import androidx.navigation.NavController;
import app.navigation6.PlaceBookingCoordinatorImpl;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectionOps ops = (ConnectionOps) this.target;
                ops.stateRef.get().onStateTimedOut(ops);
                return;
            case 1:
                // The view supplies the context for the service lookup and is also the view passed
                // to showSoftInput.
                View view = (View) this.target;
                // getSystemService may return null, which would throw here.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            default:
                NavController navController = ((PlaceBookingCoordinatorImpl) this.target).getActivityNavController();
                // Without a controller, the pop is skipped.
                if (navController != null) {
                    navController.popBackStack();
                }
                return;
        }
    }
}
