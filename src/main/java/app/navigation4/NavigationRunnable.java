package app.navigation4;

import app.data.ChannelManager;
import navigation.FormState;
import navigation.MenuHolder;

import app.navigation2.ScreenHost;
import app.navigation6.PlaceBookingCoordinatorImpl;

public final class NavigationRunnable implements Runnable {
    public final int kind;
    public final ScreenHost target;

    /**
     * kind decides the cast of target: 0 expects an ActivityHost, any other value a
     * PlaceBookingCoordinatorImpl.
     */
    public NavigationRunnable(ScreenHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ActivityHost host = (ActivityHost) this.target;

                // Each lookup may yield null; any null along the chain ends the run without
                // showing a form.
                ChannelManager manager = host.getActivityNavController();
                if (manager != null) {
                    MenuHolder menuHolder = manager.getMenu();
                    if (menuHolder != null) {
                        FormState form = menuHolder.findMenuItem(2131755019);
                        // The controller is fetched a second time and rechecked, rather than
                        // reusing manager.
                        ChannelManager channelManager = host.getActivityNavController();
                        if (channelManager != null) {
                            channelManager.showForm(form);
                        }
                    }
                }
                break;
            // Every non-zero kind goes back through the coordinator's nav controller, if one
            // exists.
            default:
                ChannelManager navController = ((PlaceBookingCoordinatorImpl) this.target).getActivityNavController();
                if (navController != null) {
                    navController.goBack();
                }
                break;
        }
    }
}
