/*
 * Injection contract that the component behind HiltHistoryListFragment must implement to inject a
 * HistoryListFragment.
 */
package booking2;

import com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment;

public interface HistoryListFragmentInjector {
   void injectHistoryListFragment(HistoryListFragment fragment);
}
