/*
 * Function1 that packs six unrelated behaviours, picked by selectorIndex, each casting target to
 * its own type. They are: the prebooking cancel button model, forwarding text to a callback,
 * clearing a tip screen's loading flag, setting the driver details loading flag, storing a value
 * into Compose state, and returning a string unchanged. Every index from 5 up takes the last
 * branch.
 */
package app.prebooking;

import androidx.compose.runtime.MutableState;

import app.coupon.model.PrimaryButtonModel;
import app.tips.settip.SetTipViewModel;
import driverdetails.DriverDetailsViewModel;
import ui.StringResolver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import U0.D_2;
import kotlin.Unit;

public final class MultiCaseMapper implements Function1 {
    public final int selectorIndex;
    public final Object target;

    public MultiCaseMapper(Object target, int selectorIndex) {
        this.selectorIndex = selectorIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selectorIndex) {
            case 0:
                Boolean isEnabled = (Boolean) obj;
                EditPrebookingViewModel vm = (EditPrebookingViewModel) this.target;
                // Case 0 builds the cancel button model, enabled per the incoming flag, wired to
                // the cancel dialog (SetPaymentSelectorVisibleReference).
                String buttonLabel = StringResolver.getString(vm, 2131952384);
                // A null flag throws here, so callers must send a concrete Boolean.
                Intrinsics.checkNotNull(isEnabled);
                // Title only, no subtitle, not loading and always visible; only the enabled state
                // follows the input.
                return new PrimaryButtonModel(buttonLabel, null, false, isEnabled.booleanValue(), true, new SetPaymentSelectorVisibleReference(vm));

            case 1:
                a1.M_2 it = (a1.M_2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                String text = it.getText();
                ((Function1) this.target).invoke(text);
                return Unit.INSTANCE;

            case 2:
                // The error itself is ignored; any failure just ends the loading state.
                Throwable error = (Throwable) obj;
                ((SetTipViewModel) this.target).setLoading(false);
                return Unit.INSTANCE;

            case 3:
                // Auto-unboxing throws on a null Boolean.
                boolean isLoading = (Boolean) obj;
                ((DriverDetailsViewModel) this.target).setLoading(isLoading);
                return Unit.INSTANCE;

            case 4:
                D_2 collapseFraction = (D_2) obj;
                Intrinsics.checkNotNullParameter(collapseFraction, "it");
                ((MutableState) this.target).setValue(collapseFraction);
                return Unit.INSTANCE;

            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                ((uk.t_2) this.target).a.getClass();
                // Returns the input as is; the getClass call beforehand throws if t_2's a field is
                // null.
                return str;
        }
    }
}
