/*
 * Binds one vehicle value: whatever string it receives, it sends the stored value, not that
 * string, to the view model's onVehicleSelected callback.
 */
package app.prebooking;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ForwardStringToCallback implements Function1 {
    public final EditPrebookingViewModel viewModel;
    public final String value;

    public ForwardStringToCallback(EditPrebookingViewModel viewModel, String value) {
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        // The argument is still required to be non-null.
        Intrinsics.checkNotNullParameter(it, "it");
        ((Function1) this.viewModel.onVehicleSelected).invoke(this.value);
        return Unit.INSTANCE;
    }
}
