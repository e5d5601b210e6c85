/*
 * Injection contract the CaltaRix fragment base casts its component to, calling inject once on
 * attach.
 */
package app.history;

import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment;

public interface HistoryEditCaltaRixInjector {
    void inject(HistoryEditPrebookingCaltaRixFragment fragment);
}
