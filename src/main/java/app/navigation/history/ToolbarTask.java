/*
 * Each branch casts target to the type its kind needs: a HistoryCoordinatorImpl for 0, a Toolbar
 * for 1, and a PlaceDeliveryCoordinatorImpl otherwise, so a mismatched pair fails with
 * ClassCastException only when run.
 */
package app.navigation.history;

import navigation.NavigationActions;

import androidx.appcompat.widget.Toolbar;

import app.navigation6.PlaceDeliveryCoordinatorImpl;

import app.paymentmethodlist.PaymentMethodListFragment;

import androidx.navigation.NavController;

/**
 * Kind 0 navigates up, kind 1 shows the toolbar's overflow menu, other kinds open the payment method list.
 */
public final class ToolbarTask implements Runnable {

    public final int kind;

    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) this.target;

                NavController navController = coordinator.getNavController();
                // A null controller leaves the run without effect.
                if (navController != null) {
                    navController.navigateUp();
                    break;
                }
                break;
            }
            // showOverflowMenu reports whether the menu opened, and a toolbar with no menu items
            // shows nothing.
            case 1: {
                ((Toolbar) this.target).showOverflowMenu();
                break;
            }
            default: {
                String name = PaymentMethodListFragment.class.getName();
                PlaceDeliveryCoordinatorImpl coordinator = (PlaceDeliveryCoordinatorImpl) this.target;

                // If isTopFragment returns true for the PaymentMethodListFragment class name, the
                // branch ends without navigating; otherwise a non-null controller and two fixed
                // ids go to NavigationActions.navigate.
                if (!coordinator.isTopFragment(name)) {
                    NavController navController = coordinator.getNavController();
                    if (navController != null) {
                        NavigationActions.navigate(navController, 2131296843, 2131296837);
                        break;
                    }
                }
                break;
            }
        }
    }

    public ToolbarTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
