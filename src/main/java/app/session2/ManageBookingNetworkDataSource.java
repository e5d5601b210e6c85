/*
 * Takes one of two forms, fixed by its constructor. Built from a function, it just invokes that
 * function. Built from a booking coordinator, it navigates the coordinator's activity controller
 * with the same resource id as both arguments.
 */
package app.session2;

import androidx.navigation.NavController;
import app.navigation6.PlaceBookingCoordinatorImpl;
import navigation.NavigationActions;

import kotlin.jvm.functions.Function0;

public final class ManageBookingNetworkDataSource implements Runnable {
    /**
     * Only the constructors set kind, so kind 0 always pairs with a Function0 target and kind 1
     * with a coordinator.
     */
    public final int kind;
    public final Object target;

    public ManageBookingNetworkDataSource(Function0 function0) {
        this.kind = 0;
        this.target = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                NavController navController = ((PlaceBookingCoordinatorImpl) this.target).getActivityNavController();
                // Navigation is skipped when the coordinator has no activity controller.
                if (navController != null) {
                    NavigationActions.navigate(navController, 2131296946, 2131296946);
                }
                return;
        }
    }

    public ManageBookingNetworkDataSource(PlaceBookingCoordinatorImpl target) {
        this.kind = 1;
        this.target = target;
    }
}
