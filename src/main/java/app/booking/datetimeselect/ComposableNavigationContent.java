/*
 * A Compose content callback whose kind field picks what to draw on invoke. Kind 0 draws the
 * prebooking date and time screen for the view model held in owner0. Any other kind draws the
 * delivery item list for the List held there, passing owner with its lowest bit set through
 * O0_2.d.
 */
package app.booking.datetimeselect;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.booking.ui2.DeliveryScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposableNavigationContent implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ int owner;
    public final /* synthetic */ Object owner0;

    /**
     * The third argument becomes kind and the second becomes owner, the reverse of their order in
     * the list.
     */
    public ComposableNavigationContent(Object obj, int i, int i2) {
        this.kind = i2;
        this.owner0 = obj;
        this.owner = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0 :
                DateTimeSelectionScreen.PrebookingDateTimeSelectionScreen((DateTimeViewModelBase) this.owner0);
                return Unit.INSTANCE;
            default :
                DeliveryScreenKt.DeliveryItemList((List) this.owner0, composer, O0_2.d(this.owner | 1));
                return Unit.INSTANCE;
        }
    }
}
