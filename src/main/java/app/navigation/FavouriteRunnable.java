/*
 * Runnable that runs one of two navigation jobs picked by kind, and the two fields swap roles
 * between them. In kind 0, target is the payment view and argument is the graph that gets set on
 * its controller. In the other kind, target is an optional favourite type and argument is the edit
 * view that opens the new-favourite screen.
 */
package app.navigation;

import app.favourite.select.FavouriteEditViewImpl;

import android.os.Bundle;
import android.os.Parcelable;

import com.belronex.core.domain.model.favourites.DomainFavouriteType;

import java.io.Serializable;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import com.belronex.passengerapp.R;

public final class FavouriteRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public FavouriteRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PaymentMethodViewImpl paymentMethodViewImpl = (PaymentMethodViewImpl) this.target;
                NavController navController = paymentMethodViewImpl.findNavController();
                if (navController != null) {
                    navController.setGraph((NavGraph) this.argument);
                }
                break;
            default:
                DomainFavouriteType domainFavouriteType = (DomainFavouriteType) this.target;
                FavouriteEditViewImpl favouriteEditViewImpl = (FavouriteEditViewImpl) this.argument;
                // A null type navigates with null arguments rather than an empty bundle.
                if (domainFavouriteType != null) {
                    NavController navController2 = favouriteEditViewImpl.getNavController();
                    if (navController2 != null) {
                        Bundle bundle = new Bundle();
                        // The type goes under favouriteType as a Parcelable when
                        // DomainFavouriteType implements Parcelable, otherwise as a Serializable
                        // when it implements that, and if it implements neither the bundle is sent
                        // empty.
                        if (Parcelable.class.isAssignableFrom(DomainFavouriteType.class)) {
                            bundle.putParcelable("favouriteType", (Parcelable) (Object) domainFavouriteType);
                        } else if (Serializable.class.isAssignableFrom(DomainFavouriteType.class)) {
                            bundle.putSerializable("favouriteType", domainFavouriteType);
                        }
                        navController2.navigate(R.id.action_open_new_favourite, bundle);
                    }
                } else {
                    NavController navController3 = favouriteEditViewImpl.getNavController();
                    if (navController3 != null) {
                        navController3.navigate(R.id.action_open_new_favourite, null);
                    }
                }
                break;
        }
    }
}
