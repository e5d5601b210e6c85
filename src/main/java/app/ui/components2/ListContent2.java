/*
 * Replays a RouteAddresses call with two address-field models and a list of addresses between
 * them, when invoked with a Composer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.AddressInputFieldModel;

public final class ListContent2 implements Function2 {
    public final int changedFlags;
    /**
     * A raw List held by reference, so elements added or removed after construction are what
     * RouteAddresses receives.
     */
    public final List addresses;
    public final AddressInputFieldModel firstAddressModel;
    public final AddressInputFieldModel secondAddressModel;
    public ListContent2(AddressInputFieldModel firstAddressModel, List addresses, AddressInputFieldModel secondAddressModel, int changedFlags) {
        this.firstAddressModel = firstAddressModel;
        this.addresses = addresses;
        this.secondAddressModel = secondAddressModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The order (first model, list, second model) mirrors the constructor.
        RouteAddressFieldsKt.RouteAddresses(this.firstAddressModel, this.addresses, this.secondAddressModel);
        return Unit.INSTANCE;
    }
}
