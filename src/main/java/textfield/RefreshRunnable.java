package textfield;

import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import navigation.ActivityActions_Impl;

/**
 * The profile navigator's refresh, posted to the UI thread: the current screen of the activity's
 * nav host is shown again, fresh; with no controller or screen it does nothing.
 */
public final class RefreshRunnable implements Runnable {
    public final ActivityActions_Impl actions;

    public RefreshRunnable(ActivityActions_Impl actions, int kind) {
        this.actions = actions;
    }

    @Override
    public final void run() {
        NavHostController navController = this.actions.findNavController();
        NavDestination current = navController != null ? navController.getCurrentDestination() : null;
        if (current != null) {
            navController.popBackStack();
            navController.navigate(current.getId());
        }
    }
}
