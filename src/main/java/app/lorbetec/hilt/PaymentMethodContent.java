/*
 * Compose content callback that renders PaymentMethodItem for one stored CellModel and Modifier.
 */
package app.lorbetec.hilt;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coupon.cell.CellModel;

public final class PaymentMethodContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final CellModel cellModel;
    public final Modifier modifier;

    public PaymentMethodContent(CellModel cellModel, Modifier modifier, int changed) {
        this.cellModel = cellModel;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored changed value before O0_2.d, so for example 2 becomes
        // 3. Unlike the list callbacks, this passes the flags last, after the Composer.
        changedFlags = O0_2.d(this.changed | 1);
        OnboardingPaymentMethodScreenKt.PaymentMethodItem(this.cellModel, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
