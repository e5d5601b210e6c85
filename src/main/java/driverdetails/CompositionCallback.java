/*
 * Acts as a restart callback for two composables. invoke calls one of them again with the stored
 * modifier, argument and changed mask, choosing by the kind that the constructor set. The address
 * field holds a String for kind 0 and an Address for kind 1, and each branch casts it to match.
 */
package driverdetails;

import Fb.O0_2;

import kotlin.Unit;

import com.belronex.core.data.model.address.Address;
import address.AddressItemViews;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class CompositionCallback implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object address;
    public final Modifier modifier;
    public final int changed;

    public CompositionCallback(Modifier modifier, Address address, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.address = address;
        this.changed = changed;
    }

    public CompositionCallback(int changed, Modifier modifier, String str) {
        this.kind = 0;
        this.address = str;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches receive the changed mask with its lowest bit set, as passed through
        // O0_2.d.
        int d = O0_2.d(this.changed | 1);
        switch (this.kind) {
            case 0:
                PaymentMethodScreens.InfoText(d, (Composer) obj, this.modifier, (String) this.address);
                return Unit.INSTANCE;
            // Only the Address constructor produces a kind other than 0, so this branch always
            // receives an Address.
            default:
                AddressItemViews.PoweredByGoogleLogo(this.modifier, (Address) this.address, (Composer) obj, d);
                return Unit.INSTANCE;
        }
    }
}
