package app.navigation.history;

import androidx.navigation.NavController;
import navigation.FormState;

/**
 * Navigates the history screen to a stored FormState, passing no extra arguments.
 */
public final class ShowResultTask implements Runnable {
    public final FormState result;
    public final HistoryCoordinatorImpl view;

    public ShowResultTask(HistoryCoordinatorImpl historyCoordinatorImpl, FormState formState) {
        this.view = historyCoordinatorImpl;
        this.result = formState;
    }

    @Override
    public final void run() {
        NavController navController = this.view.getNavController();
        // Nothing happens when the nav controller is absent.
        if (navController != null) {
            navController.navigateToState(this.result, null);
        }
    }
}
