/*
 * For kind 0, inflates a navigation graph resource through a NavigatorImpl's NavController and
 * installs it as that controller's graph. For any other kind, it pops the back stack of a
 * PlaceBookingCoordinatorImpl's activity NavController, the same as BackPressRunnable's default
 * branch.
 */
package app.navigation4;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;

import app.navigation2.ScreenHost;
import app.navigation6.PlaceBookingCoordinatorImpl;

public final class NavigationRunnable implements Runnable {
    public final int kind;
    public final ScreenHost target;

    /**
     * kind decides the cast of target: 0 expects a NavigatorImpl, any other value a
     * PlaceBookingCoordinatorImpl.
     */
    public NavigationRunnable(ScreenHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NavigatorImpl host = (NavigatorImpl) this.target;

                // Each lookup may yield null; any null along the chain ends the run without
                // setting the graph.
                NavController manager = host.getNavController();
                if (manager != null) {
                    NavInflater menuHolder = manager.getNavInflater();
                    if (menuHolder != null) {
                        NavGraph form = menuHolder.inflate(2131755019);
                        // The controller is fetched again instead of reusing manager, so the graph
                        // goes onto whatever controller the host returns at this point, and this
                        // second lookup gets its own null check.
                        NavController channelManager = host.getNavController();
                        if (channelManager != null) {
                            // A null arguments bundle means the graph's start destination opens
                            // without arguments.
                            channelManager.setGraph(form, null);
                        }
                    }
                }
                break;
            default:
                NavController navController = ((PlaceBookingCoordinatorImpl) this.target).getActivityNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
        }
    }
}
