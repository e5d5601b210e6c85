/*
 * Single-method hook through which the generated component injects dependencies into a
 * HistoryDetailsFragment.
 */
package app.booking.historydetails;

import com.belronex.passengerapp.presentation.screens.history.presentation.historydetails.HistoryDetailsFragment;

public interface HistoryDetailsInjector {
    void injectHistoryDetails(HistoryDetailsFragment fragment);
}
