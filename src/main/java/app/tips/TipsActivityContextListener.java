/*
 * Injects the tips activity's members when its context becomes available, by casting the
 * activity's component to TipsActivityInjector.
 */
package app.tips;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;

public final class TipsActivityContextListener implements OnContextAvailableListener {
    public final TipsActivity activity;

    public TipsActivityContextListener(TipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        TipsActivity tipsActivity = this.activity;
        // The activity's injected flag is set before injecting, so any later context callback does
        // nothing.
        if (!tipsActivity.injected) {
            tipsActivity.injected = true;
            ((TipsActivityInjector) tipsActivity.generatedComponent()).injectTipsActivity(tipsActivity);
        }
    }
}
