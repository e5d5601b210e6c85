package navigation;

import androidx.navigation.NavHostController;

/**
 * The profile navigator's dismissal, posted to the UI thread: leaves the current screen of the
 * activity's nav host, or the activity when no screen is behind it.
 */
public final class DismissRunnable implements Runnable {
    public final ActivityActions_Impl actions;

    public DismissRunnable(ActivityActions_Impl actions, int kind) {
        this.actions = actions;
    }

    @Override
    public final void run() {
        NavHostController navController = this.actions.findNavController();
        if (navController == null || !navController.navigateUp()) {
            this.actions.finish();
        }
    }
}
