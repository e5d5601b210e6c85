package favourites.flow;

import androidx.activity.ComponentActivity;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity;

/**
 * Runs injection for the manage-favourites activity on its first context-available callback.
 */
public final class ManageFavouritesFlowContextListener implements f.b_2 {
    public final ManageFavouritesFlowActivity activity;

    public ManageFavouritesFlowContextListener(ManageFavouritesFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity context) {
        ManageFavouritesFlowActivity activity = this.activity;
        // The flag is set before inject, so a repeated callback, even during injection, injects
        // only once.
        if (!activity.injected) {
            activity.injected = true;
            ((ManageFavouritesFlowInjector) activity.a()).inject(activity);
        }
    }
}
