/*
 * Recomposition callback with two branches: kind 0 calls ImageBlock with a
 * CouponRedeemedCellModel, and any other kind passes a Provider payload to r_2.a. Both forward the
 * Composer and changedBits with bit 0 set.
 */
package app.promocodes;

import app.di.modules.ComposeUtils;

import app.coupon.view.CouponRedeemedCellModel;

import kotlin.jvm.functions.Function2;
import app.inject.Provider;
import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class StripeAddressComposableLambda implements Function2 {
    public final Object payload;
    public final int changedBits;
    /**
     * Chooses the branch, and so the type payload must have; a mismatch fails the cast when
     * invoked.
     */
    public final int kind;
    
    public StripeAddressComposableLambda(Object payload, int changedBits, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.changedBits = changedBits;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(kind) {
            case 0: {
                // p2 must be a non-null Integer in both branches, since getClass is called on it.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                ComposablesKt.ImageBlock((CouponRedeemedCellModel) payload, composer, ComposeUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                com.stripe.android.paymentsheet.addresselement.r_2.a((Provider) payload, composer, ComposeUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
