/*
 * One-argument callback whose behaviour depends on kind, and the owner's type must match the kind
 * or the cast fails. For kind 0 the argument is a favourite name. The view model's favourite type
 * and address are handed to CoreUtilsKt.letBoth together with a FavouriteAddressAction carrying
 * that name. Any other kind ignores the argument and calls updateViewState on a RatingViewModel.
 */
package app.favourite.confirm;

import app.core.CoreUtilsKt;
import app.ui.common.BaseViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import rating.RatingViewModel;

import kotlin.Unit;

public final class FavouriteNameAction implements Function1 {
    /**
     * Selects the branch in invoke. Kind 0 needs a ConfirmFavouriteViewModel owner; every other
     * value needs a RatingViewModel.
     */
    public final int kind;
    public final BaseViewModel owner;

    public FavouriteNameAction(BaseViewModel baseViewModel, int kind) {
        this.kind = kind;
        this.owner = baseViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                String favouriteName = (String) argument;
                Intrinsics.checkNotNullParameter(favouriteName, "favouriteName");
                ConfirmFavouriteViewModel confirmFavouriteViewModel = (ConfirmFavouriteViewModel) this.owner;
                // Throws NullPointerException here if the owner is null, before letBoth runs.
                confirmFavouriteViewModel.getClass();
                CoreUtilsKt.letBoth(confirmFavouriteViewModel.getFavouriteType(), confirmFavouriteViewModel.getAddress(), new FavouriteAddressAction(confirmFavouriteViewModel, favouriteName));
                return Unit.INSTANCE;
            default:
                ((RatingViewModel) this.owner).updateViewState();
                return Unit.INSTANCE;
        }
    }
}
