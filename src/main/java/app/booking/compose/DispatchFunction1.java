/*
 * Acts as one Function1 whose behaviour is picked by the classId fixed at construction, with
 * target treated as a different type in each branch. Case 0 passes the view model to
 * EditAsapBookingViewModel.handleError. Case 1 hands y_2.h a tag made from a prefix plus the
 * target string. Case 2 formats one labelled entry by index. Any other value maps a state through
 * a field of a Stripe embedded-manage object.
 */
package app.booking.compose;

import S0.C_2;
import S0.y_2;

import Tj.F_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchFunction1 implements Function1 {
    public final int classId;
    public final Object target;

    public DispatchFunction1(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        int classId = this.classId;
        Object target = this.target;
        switch (classId) {
            case 0:
                // The cast checks that p1 is a Throwable, but the result depends only on the
                // target view model.
                Throwable it = (Throwable) p1;
                return EditAsapBookingViewModel.handleError((EditAsapBookingViewModel) target);
            case 1:
                C_2 semanticsScope = (C_2) p1;
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                y_2.h(semanticsScope, "manage_screen_chevron_icon_" + ((String) target));
                return Unit.INSTANCE;
            case 2:
                int index = ((Integer) p1).intValue();
                Um.f_2 labelledOptions = (Um.f_2) target;
                // Reads the same index from arrays f and g, so index 1 yields f[1] + ": " +
                // g[1].a(). An index outside either array throws.
                return labelledOptions.f[index] + ": " + labelledOptions.g[index].a();
            default:
                F_2.a_2 state = (F_2.a_2) p1;
                Intrinsics.checkNotNullParameter(state, "state");
                return state.a(((com.stripe.android.paymentelement.embedded.manage.f_2.b_2.a_2) target).i);
        }
    }
}
