/*
 * A Function2 re-runs one of two composables when called with a Composer, chosen by kind. Kind 0
 * shows ConfirmationDialog with a String and two Function0 callbacks, and any other kind shows
 * PrebookingButtons with a Modifier and two PrimaryButtonModel values. The three value fields
 * carry the arguments in order, so their types must match the kind passed in.
 */
package app.booking.offer;

import app.coupon.model.PrimaryButtonModel;
import app.prebooking.EditPrebookingKtKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposeLambda2 implements Function2 {
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object value;
    public final /* synthetic */ Object value2;
    public final /* synthetic */ Object value3;

    public /* synthetic */ ComposeLambda2(Object value, Object value2, Object value3, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.value2 = value2;
        this.value3 = value3;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        Integer changedArgument = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // intValue unboxes the argument, so a null Integer throws NullPointerException
                // here.
                changedArgument.intValue();
                int iIntValue = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // value is the dialog's String, and value2 and value3 are the two Function0
                // callbacks, in that order.
                ConfirmationDialogKt.ConfirmationDialog((String) this.value, (Function0) this.value2, (Function0) this.value3);
                return unit;
            default:
                changedArgument.getClass();
                int iIntValue2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // value3 is the second button model, value2 the first, and value the Modifier.
                PrimaryButtonModel secondButton = (PrimaryButtonModel) this.value3;
                EditPrebookingKtKt.PrebookingButtons((Modifier) this.value, (PrimaryButtonModel) this.value2, secondButton);
                return unit;
        }
    }
}
