/*
 * setGraph replaces the controller's whole navigation graph and starts at that graph's start
 * destination with no start arguments, and a null controller skips it.
 */
package app.navigation.history;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

/**
 * Navigates the history screen to a stored NavGraph, passing no extra arguments.
 */
public final class ShowResultTask implements Runnable {
    public final NavGraph result;
    public final HistoryCoordinatorImpl view;

    /**
     * The graph is kept as given and applied again on every run.
     */
    public ShowResultTask(HistoryCoordinatorImpl historyCoordinatorImpl, NavGraph formState) {
        this.view = historyCoordinatorImpl;
        this.result = formState;
    }

    @Override
    public final void run() {
        NavController navController = this.view.getNavController();
        if (navController != null) {
            navController.setGraph(this.result, null);
        }
    }
}
