/*
 * Runnable with three actions chosen by kind: 0 pops the history coordinator's back stack down to
 * a fixed destination, 1 collapses a Toolbar target, and any other value pops one entry from a
 * PlaceDeliveryCoordinatorImpl's stack. Each branch casts target to its own type, so the target
 * passed to the constructor must match the kind.
 */
package app.navigation.history;

import androidx.appcompat.widget.Toolbar;

import app.navigation6.PlaceDeliveryCoordinatorImpl;

import androidx.navigation.NavController;

public final class CollapseToolbarTask implements Runnable {

    public final int kind;

    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) this.target;

                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    // With inclusive set to false, the fixed destination stays on top and only the
                    // entries above it are removed.
                    navController.popBackStack(2131296876, false);
                    break;
                }
                break;
            }
            case 1: {
                // Collapses the toolbar's expanded action view; with none expanded nothing changes.
                ((Toolbar) this.target).collapseActionView();
                break;
            }
            default: {
                PlaceDeliveryCoordinatorImpl coordinator = (PlaceDeliveryCoordinatorImpl) this.target;

                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.popBackStack();
                    break;
                }
                break;
            }
        }
    }

    public CollapseToolbarTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
