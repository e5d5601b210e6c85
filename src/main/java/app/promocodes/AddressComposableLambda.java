/*
 * Calls ConstraintSection again with the captured address when invoked with a Composer and an
 * Integer. The Integer only has to be non-null. The flags passed on are changedBits with bit 0
 * set, so 4 becomes 5.
 */
package app.promocodes;

import app.di.modules.ComposeUtils;

import app.coupon.view.CouponAddCellModel;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class AddressComposableLambda implements Function2 {
    public final CouponAddCellModel address;
    public final int changedBits;
    
    public AddressComposableLambda(CouponAddCellModel address, int changedBits) {
        this.address = address;
        this.changedBits = changedBits;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        ComposablesKt.ConstraintSection(address, composer, ComposeUtils.updateChangedFlags(changedBits | 1));
        return Unit.INSTANCE;
    }
}
