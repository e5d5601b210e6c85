package app.navigation;

import n2.H_2;
import n2.M_2;
import n2.n_2;

import app.navigation2.ScreenHost;
import app.navigation6.PlaceBookingCoordinatorImpl;
import navutil.NavUtils;

/**
 * Posted navigation actions; kind 0 expects a FinishableActivityView, any other kind a
 * PlaceBookingCoordinatorImpl.
 */
public final class NavigationRunnable implements Runnable {
    public final int kind;
    public final ScreenHost target;

    public NavigationRunnable(ScreenHost screenHost, int i) {
        this.kind = i;
        this.target = screenHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FinishableActivityView finishableActivityView = (FinishableActivityView) this.target;
                // The controller may be absent if the view is detached by the time the runnable
                // executes, so every step is null-checked and silently skipped.
                n_2 navController = finishableActivityView.findNavController();
                if (navController != null) {
                    M_2 inflater = navController.k();
                    if (inflater != null) {
                        H_2 graph = inflater.b(2131755008);
                        // The controller is looked up again after inflating; if it vanished in
                        // between, the graph is inflated but not set.
                        n_2 navController2 = finishableActivityView.findNavController();
                        if (navController2 != null) {
                            navController2.D(graph, null);
                        }
                    }
                }
                break;
            default:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = (PlaceBookingCoordinatorImpl) this.target;
                n_2 navController3 = placeBookingCoordinatorImpl.findNavController();
                if (navController3 != null) {
                    NavUtils.navigate(navController3, R.id.action_placeBookingFragment_to_destinationsFragment, R.id.action_placeBookingFragment_to_chooseLocationFragment);
                }
                break;
        }
    }
}
