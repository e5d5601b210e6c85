/*
 * Injection hook that TipsActivityContextListener casts the tips activity's component to.
 */
package app.tips;

import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;

public interface TipsActivityInjector {
    void injectTipsActivity(TipsActivity tipsActivity);
}
