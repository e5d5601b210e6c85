/*
 * Runnable whose kind selects one action on target: 0 pops the history coordinator's back stack, 1
 * sets a StateToggle to false, and any other value may navigate from a
 * PlaceDeliveryCoordinatorImpl, depending on the fragment on top. Each branch casts target, so a
 * target that does not fit the kind throws ClassCastException on run.
 */
package app.navigation.history;

import navigation.NavigationActions;

import com.belronex.passengerapp.presentation.screens.delieryorder.DeliveryDateBottomSheetFragment;

import toggle.StateToggle;

import app.navigation6.PlaceDeliveryCoordinatorImpl;

import androidx.navigation.NavController;

public final class DeliveryDateTask implements Runnable {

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
                    break;
                }
                break;
            }
            case 1: {
                ((StateToggle) this.target).set(false);
                break;
            }
            default: {
                String name = DeliveryDateBottomSheetFragment.class.getName();
                PlaceDeliveryCoordinatorImpl coordinator = (PlaceDeliveryCoordinatorImpl) this.target;

                // When isTopFragment returns true for the DeliveryDateBottomSheetFragment class
                // name, the branch ends without navigating; otherwise a non-null controller and
                // two fixed ids go to NavigationActions.navigate.
                if (!coordinator.isTopFragment(name)) {
                    NavController navController = coordinator.getNavController();
                    if (navController != null) {
                        NavigationActions.navigate(navController, 2131296840, 2131296835);
                        break;
                    }
                }
                break;
            }
        }
    }

    public DeliveryDateTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
