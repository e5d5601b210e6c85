package modules;

import activitytracking.ActivityContextHolder;
import app.di.modules.NavigationModule;
import com.belronex.core.domain.model.favourites.DomainFavourite;
import context.ContextProviderHolder;
import favourites.flow.FavouriteActionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The add-favourite host's navigator. The flow's address step goes on to the confirm step itself,
 * with the type it searched for (FragmentComponentImpl), so the host does not navigate a second
 * time; the module is never read.
 */
public final class AddFavouriteNavigatorProviders implements Rk.d_2<Object> {
    public static Function2<DomainFavourite, FavouriteActionType, Unit> provideAddFavouriteNavigator(
            NavigationModule $this$provideAddFavouriteNavigator, ActivityContextHolder contextProvider) {
        return (favourite, actionType) -> Unit.INSTANCE;
    }

    /** The activity holder, for the strings and screens of a booking's details. */
    public static ContextProviderHolder provideBookingContextHolder(BookingDomainModule $this$provideBookingContextHolder,
            ActivityContextHolder contextProvider) {
        return new ContextProviderHolder(contextProvider);
    }
}
