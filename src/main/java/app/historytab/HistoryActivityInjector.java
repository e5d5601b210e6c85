package historytab;

import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity;

/**
 * Member injection entry point for HistoryActivity, implemented by the generated component.
 */
public interface HistoryActivityInjector {
    void injectHistory(HistoryActivity historyActivity);
}
