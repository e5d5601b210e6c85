/*
 * Runnable that runs one of two navigation jobs picked by kind, casting the ScreenHost to the view
 * that job needs. Kind 0 inflates graph resource 2131755008 and sets it as the view's navigation
 * graph. Any other kind passes two booking action ids to NavigationActions.navigate on the
 * coordinator's activity controller. A null controller or inflater skips the job.
 */
package app.navigation;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import com.belronex.passengerapp.R;

import app.navigation2.ScreenHost;
import app.navigation6.PlaceBookingCoordinatorImpl;
import navigation.NavigationActions;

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
                NavController navController = finishableActivityView.findNavController();
                if (navController != null) {
                    NavInflater inflater = navController.getNavInflater();
                    if (inflater != null) {
                        NavGraph graph = inflater.inflate(2131755008);
                        // The controller is looked up again before setGraph and null-checked on
                        // its own, so the graph is applied only if the view still returns a
                        // controller.
                        NavController navController2 = finishableActivityView.findNavController();
                        if (navController2 != null) {
                            navController2.setGraph(graph, null);
                        }
                    }
                }
                break;
            default:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = (PlaceBookingCoordinatorImpl) this.target;
                NavController navController3 = placeBookingCoordinatorImpl.getActivityNavController();
                if (navController3 != null) {
                    NavigationActions.navigate(navController3, R.id.action_placeBookingFragment_to_destinationsFragment, R.id.action_placeBookingFragment_to_chooseLocationFragment);
                }
                break;
        }
    }
}
