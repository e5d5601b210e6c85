/*
 * Runnable that navigates the history coordinator's NavController to a fixed destination, passing
 * the fleet id under the "fleetId" key.
 */
package app.navigation.history;

import android.os.Bundle;

import androidx.navigation.NavController;

public final class FleetTask implements Runnable {
    public final String fleetId;
    public final HistoryCoordinatorImpl view;

    public FleetTask(String fleetId, HistoryCoordinatorImpl historyCoordinatorImpl) {
        this.fleetId = fleetId;
        this.view = historyCoordinatorImpl;
    }

    @Override
    public final void run() {
        String fleetId = this.fleetId;
        NavController navController = this.view.getNavController();
        if (navController != null) {
            Bundle bundle = new Bundle();
            // The id is not null-checked, so a null fleetId is still put and navigation proceeds.
            bundle.putString("fleetId", fleetId);
            navController.navigate(2131296860, bundle);
        }
    }
}
