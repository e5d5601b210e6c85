/*
 * Injection contract the edit fragment base casts its component to, calling inject once.
 */
package app.history;

import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryEditPrebookingFragment;

public interface HistoryEditInjector {
    void inject(HistoryEditPrebookingFragment fragment);
}
