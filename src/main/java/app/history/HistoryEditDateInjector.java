/*
 * Injection contract the date fragment base casts its component to, calling inject once on attach.
 */
package app.history;

import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment;

public interface HistoryEditDateInjector {
    void inject(HistoryEditPrebookingDateFragment fragment);
}
