/*
 * Injection contract the details fragment base casts its component to, calling inject once on
 * attach.
 */
package app.history;

import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment;

public interface HistoryPrebookingDetailsInjector {
    void inject(HistoryPrebookingDetailsFragment fragment);
}
