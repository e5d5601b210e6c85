/*
 * Injection contract the vehicle-list fragment base casts its component to, calling inject once on
 * attach.
 */
package app.history;

import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment;

public interface HistoryEditVehicleListInjector {
    void inject(HistoryEditPrebookingVehicleListFragment fragment);
}
