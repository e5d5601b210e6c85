/*
 * Runnable that navigates the history coordinator's NavController to one fixed destination with no
 * arguments, and does nothing when the controller is null.
 */
package app.navigation.history;

import androidx.navigation.NavController;

public final class DismissTask implements Runnable {
    public final HistoryCoordinatorImpl view;

    public DismissTask(HistoryCoordinatorImpl historyCoordinatorImpl) {
        this.view = historyCoordinatorImpl;
    }

    @Override
    public final void run() {
        NavController navController = this.view.getNavController();
        if (navController != null) {
            navController.navigate(2131296857, null);
        }
    }
}
