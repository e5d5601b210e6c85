package navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

/**
 * Navigates the activity's nav host to the destination the navigator found; a missing
 * destination or controller navigates nowhere.
 */
public final class NavigateRunnable implements Runnable {
    public final ActivityActions_Impl actions;
    public final NavDestination destination;

    public NavigateRunnable(int kind, ActivityActions_Impl actions, NavDestination destination) {
        this.actions = actions;
        this.destination = destination;
    }

    @Override
    public final void run() {
        NavHostController navController = this.actions.findNavController();
        if (navController != null && this.destination != null) {
            navController.navigate(this.destination.getId());
        }
    }
}
