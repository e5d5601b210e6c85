/*
 * Runnable that, by kind, either pops one entry from the history coordinator's back stack (kind 0)
 * or, for any other kind, calls h() on a com.google.android.material.timepicker.c_2 target.
 */
package app.navigation.history;

import androidx.navigation.NavController;

public final class HidePickerTask implements Runnable {

    public final int kind;

    public final Object target;

    @Override
    public final void run() {
        // The target's type must fit the kind, because each branch casts it and a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) this.target;

                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.popBackStack();
                    break;
                }
                break;
            }
            default: {
                ((com.google.android.material.timepicker.c_2) this.target).h();
                break;
            }
        }
    }

    public HidePickerTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
