/*
 * Runnable that wraps the stored DomainFavourite in a HistoryFavouriteAction and navigates the
 * history coordinator's NavController with it.
 */
package app.navigation.history;

import com.belronex.core.domain.model.favourites.DomainFavourite;

import app.injection.HistoryFavouriteAction;

import androidx.navigation.NavController;

public final class FavouriteTask implements Runnable {
    public final DomainFavourite favourite;
    public final HistoryCoordinatorImpl view;

    public FavouriteTask(DomainFavourite domainFavourite, HistoryCoordinatorImpl historyCoordinatorImpl) {
        this.favourite = domainFavourite;
        this.view = historyCoordinatorImpl;
    }

    @Override
    public final void run() {
        DomainFavourite domainFavourite = this.favourite;
        // The action is built before the null check, so it is created even when no controller is
        // available and the run ends without navigating.
        HistoryFavouriteAction historyFavouriteAction = new HistoryFavouriteAction(domainFavourite);
        NavController navController = this.view.getNavController();
        if (navController != null) {
            navController.navigate(historyFavouriteAction);
        }
    }
}
