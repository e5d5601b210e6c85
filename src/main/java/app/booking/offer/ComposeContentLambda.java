/*
 * A Function2 takes a Composer and a changed-flags Integer and re-invokes one of two composables,
 * chosen by kind. Kind 0 renders OfferScreen from an OfferViewModel and a Function0, and any other
 * kind renders AddressInfoListItem from a Modifier and an AddressInfoCellModel. The value and
 * $onEvent fields serve both branches, so their runtime types depend on kind.
 */
package app.booking.offer;

import app.coupon.model.AddressInfoCellModel;
import app.ui.components2.ListItemView;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposeContentLambda implements Function2 {
    public final /* synthetic */ int $changed;
    public final /* synthetic */ Object $onEvent;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object value;

    public /* synthetic */ ComposeContentLambda(Object value, int changed, int kind, Object onEvent) {
        this.kind = kind;
        this.value = value;
        this.$changed = changed;
        this.$onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        Integer changedArgument = (Integer) obj2;
        switch (this.kind) {
            case 0:
                changedArgument.intValue();
                int iIntValue = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                OfferComposablesKt.OfferScreen((OfferViewModel) this.value, (Function0) this.$onEvent);
                return unit;
            default:
                // getClass only forces a null check on the Integer argument, and its value is
                // never read.
                changedArgument.getClass();
                int iIntValue2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // In this branch $onEvent holds the AddressInfoCellModel, not a callback, and
                // value holds the Modifier.
                ListItemView.AddressInfoListItem((Modifier) this.value, (AddressInfoCellModel) this.$onEvent);
                return unit;
        }
    }
}
