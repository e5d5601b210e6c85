package actions;

import androidx.navigation.NavHostController;

import navigation.ActivityActions_Impl;

/**
 * The profile navigator's way back (goBackToUserProfile), posted to the UI thread: pops the
 * activity's nav host back to the screen before, and does nothing without one.
 */
public final class BackRunnable implements Runnable {
    public final ActivityActions_Impl actions;

    public BackRunnable(ActivityActions_Impl actions, int kind) {
        this.actions = actions;
    }

    @Override
    public final void run() {
        NavHostController navController = this.actions.findNavController();
        if (navController != null) {
            navController.popBackStack();
        }
    }
}
