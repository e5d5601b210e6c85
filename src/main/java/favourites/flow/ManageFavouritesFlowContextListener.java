/*
 * Injects a ManageFavouritesFlowActivity the first time its context becomes available, casting the
 * activity's generated component to ManageFavouritesFlowInjector.
 */
package favourites.flow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity;

public final class ManageFavouritesFlowContextListener implements OnContextAvailableListener {
    public final ManageFavouritesFlowActivity activity;

    public ManageFavouritesFlowContextListener(ManageFavouritesFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ManageFavouritesFlowActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before inject, so a repeated callback skips injection. If the
            // component is not a ManageFavouritesFlowInjector, the cast throws after the flag is
            // already set.
            activity.injected = true;
            ((ManageFavouritesFlowInjector) activity.generatedComponent()).inject(activity);
        }
    }
}
