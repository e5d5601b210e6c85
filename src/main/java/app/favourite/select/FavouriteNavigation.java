/*
 * Performs one of two navigations chosen by caseId, and target and argument mean different things
 * in each case. Case 0 takes a favourite selection screen and navigation params. It follows the
 * graph's poi_map_to_search_fragment action, and passes the favourite type when the params request
 * a new favourite. Any other id takes a booking id string and a booking coordinator, and opens the
 * booking history destination for that id. A missing controller or graph ends the run without
 * navigating.
 */
package app.favourite.select;

import android.os.Bundle;
import android.os.Parcelable;

import app.navigation6.PlaceBookingCoordinatorImpl;

import com.belronex.core.domain.model.favourites.DomainFavouriteType;
import com.belronex.passengerapp.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import navigation.NavigationParams;

public final class FavouriteNavigation implements Runnable {
    public final int caseId;
    public final Object target;
    public final Object argument;

    /**
     * Unlike the sibling runnables, this one takes caseId as its first argument.
     */
    public FavouriteNavigation(int caseId, Object target, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Bundle bundle;
        switch (this.caseId) {
            case 0:
                FavouriteSelectionViewImpl screen = (FavouriteSelectionViewImpl) this.target;
                NavController navController = screen.getNavController();
                if (navController != null) {
                    NavGraph graph = navController.getGraph();
                    if (graph != null) {
                        // The action supplies both the destination id and the navigation options
                        // used below.
                        NavAction action = graph.getAction(R.id.poi_map_to_search_fragment);
                        NavController navController2 = screen.getNavController();
                        if (navController2 != null) {
                            NavigationParams params = (NavigationParams) this.argument;
                            // Params of any other type, or null params, leave the bundle null, so
                            // the destination receives no arguments.
                            NavigationParams.CreateFavourite favouriteTypeArgs = params instanceof NavigationParams.CreateFavourite ? (NavigationParams.CreateFavourite) params : null;
                            DomainFavouriteType domainFavouriteType = favouriteTypeArgs != null ? favouriteTypeArgs.favouriteType : null;
                            if (domainFavouriteType != null) {
                                bundle = new Bundle();
                                // The bundle entry kind is chosen from the type's interfaces. A
                                // type that is neither Parcelable nor Serializable yields an empty
                                // bundle.
                                if (Parcelable.class.isAssignableFrom(DomainFavouriteType.class)) {
                                    bundle.putParcelable("favouriteType", (Parcelable) (Object) domainFavouriteType);
                                } else if (Serializable.class.isAssignableFrom(DomainFavouriteType.class)) {
                                    bundle.putSerializable("favouriteType", domainFavouriteType);
                                }
                            } else {
                                bundle = null;
                            }
                            navController2.navigate(action.getDestinationId(), bundle, action.getNavOptions());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                String id = (String) this.target;
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.argument;
                // A null id throws here, before the controller is looked up.
                Intrinsics.checkNotNullParameter(id, "id");
                NavController activityNavController = coordinator.getActivityNavController();
                if (activityNavController != null) {
                    Bundle bundle2 = new Bundle();
                    // The booking id travels to the history destination under the key "id".
                    bundle2.putString("id", id);
                    activityNavController.navigate(R.id.bookingHistoryDestination, bundle2);
                    return;
                }
                return;
        }
    }
}
