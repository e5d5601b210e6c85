/*
 * Runnable that pops one entry from the history coordinator's NavController back stack, and does
 * nothing when getNavController returns null.
 */
package app.navigation.history;

import androidx.navigation.NavController;

public final class StopTask implements Runnable {
    public final HistoryCoordinatorImpl view;

    public StopTask(HistoryCoordinatorImpl historyCoordinatorImpl) {
        this.view = historyCoordinatorImpl;
    }

    @Override
    public final void run() {
        NavController navController = this.view.getNavController();
        if (navController != null) {
            navController.popBackStack();
        }
    }
}
