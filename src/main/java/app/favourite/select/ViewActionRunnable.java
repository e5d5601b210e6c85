package app.favourite.select;

import android.graphics.Rect;
import android.view.View;

import app.navigation6.PlaceBookingCoordinatorImpl;

import com.belronex.passengerapp.R;

import modifier.ContentModifier;

import navigation.NavigationActions;

import androidx.navigation.NavController;

/**
 * One runnable serves several view actions, chosen by caseId; the type of the target depends on
 * the case.
 */
public final class ViewActionRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    public ViewActionRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                NavController navController = ((FavouriteEditViewImpl) obj).getNavController();
                if (navController != null) {
                    navController.navigateUp();
                }
                return;
            case 1:
                // Scrolls so that the whole view becomes visible.
                View view = (View) obj;
                // The rect is filled again by getDrawingRect, so the starting size only matters if
                // that call leaves it unchanged.
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                // getDrawingRect gives the bounds in the view's own coordinates, which is what
                // requestRectangleOnScreen expects.
                view.getDrawingRect(rect);
                view.requestRectangleOnScreen(rect, false);
                return;
            case 2:
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) obj;
                NavController activityNavController = coordinator.getActivityNavController();
                if (activityNavController != null) {
                    // Case 2 leaves the front-page dialog for the bridging destination.
                    NavigationActions.navigate(activityNavController, R.id.urlNavigationFromFrontPageDialog, R.id.frontPageBridgingDestination);
                    return;
                }
                return;
            // Every caseId above 2 treats the target as a modifier to dispose.
            default:
                ((ContentModifier) obj).dispose();
                return;
        }
    }
}
