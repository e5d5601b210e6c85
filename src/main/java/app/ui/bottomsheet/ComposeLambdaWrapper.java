/*
 * One Function2 type stands in for three composable calls: classId picks the branch, argument
 * supplies that branch's single input, and changed is turned into flags before the call.
 */
package app.ui.bottomsheet;

import app.di.modules.ComposeUtils;
import app.map.marker.MarkerContentKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.addresselement.k;
import com.stripe.android.paymentsheet.addresselement.n_2;

import kotlin.jvm.functions.Function2;

import mapmodels.MapMarkerChipPrebookingModel;

// Shared composable lambda; classId selects which composable is invoked
public final class ComposeLambdaWrapper implements Function2 {
    public final int classId;
    public final Object argument;
    public final int changed;

    /**
     * The parameter order is argument, changed, classId, which differs from the field order.
     */
    public ComposeLambdaWrapper(Object argument, int changed, int classId) {
        this.classId = classId;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int classId = this.classId;
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Any classId other than 0 or 1 takes the default branch, so argument must then fit that
        // branch's cast or a ClassCastException is thrown.
        switch (classId) {
            case 0: {
                // changed | 1 sets the lowest bit, so changed 4 becomes 5 before
                // updateChangedFlags.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                BottomSheetHeaderBannerKt.HeaderBanner((String) this.argument);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                MarkerContentKt.drawIconFor((MapMarkerChipPrebookingModel) this.argument);
                return Unit.INSTANCE;
            }
            default: {
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                k.b((n_2) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
