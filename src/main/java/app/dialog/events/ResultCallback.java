/*
 * Six zero-argument actions share one Function0, with the stored case number choosing the branch
 * and the stored target cast to that branch's type. Case 0 fires an optional negative callback,
 * case 1 starts a coroutine for an OfferViewModel, and case 4 sends an event to a ManageActivity.
 * Cases 2, 3 and the default return values derived from the target. The local result starts null
 * and serves as the return value of cases 2 and 3.
 */
package app.dialog.events;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherContractV2;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;

import app.booking.offer.FleetsFirstCoroutine;
import app.booking.offer.OfferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements Function0 {
    public final int type;
    public final Object target;

    public ResultCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                Function0<Unit> callback = ((BaseDialogEvent) obj).getOnNegative();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                OfferViewModel offerViewModel = (OfferViewModel) obj;
                l2.a_2 scope = androidx.lifecycle.q0_2.a(offerViewModel);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // Starts FleetsFirstCoroutine for the view model, passing Dispatchers.IO as the
                // context argument.
                Gm.h_2.b(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new FleetsFirstCoroutine(offerViewModel, null), 2);
                return Unit.INSTANCE;
            case 2:
                fk.b_2 cresData = ((com.stripe.android.stripe3ds2.views.c_2) obj).r;
                // cresData is late-initialized; reading it unset throws
                // UninitializedPropertyAccessException.
                if (cresData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cresData");
                    throw null;
                }
                fk.g_2 uiType = cresData.m;
                if (uiType != null) {
                    result = uiType.i;
                }
                // A null UI type, or one whose field i is null, yields the empty string, so this
                // case never returns null.
                return result == null ? "" : result;
            case 3:
                Gj.f_2 value = (Gj.f_2) ((ij.l_2) obj).b.b.i.getValue();
                // Only two subtypes of the value map to a result; any other value, including null,
                // makes this case return null.
                if (value instanceof Gj.f_2.b_2) {
                    result = new com.stripe.android.paymentsheet.e_2.a_2((Gj.f_2.b_2) value);
                } else if (value instanceof Gj.f_2.e_2) {
                    result = new com.stripe.android.paymentsheet.e_2.b_2((Gj.f_2.e_2) value);
                }
                return result;
            case 4:
                ((ManageActivity) obj).n().a(com.stripe.android.paymentelement.embedded.manage.f_2.a_2.a_3.a);
                return Unit.INSTANCE;
            default:
                GooglePayPaymentMethodLauncherContractV2.a_2 args = ((GooglePayPaymentMethodLauncherActivity) obj).k;
                // The args field is late-initialized; reading it unset throws instead of building
                // the result from null.
                if (args == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("args");
                    throw null;
                }
                return new com.stripe.android.googlepaylauncher.m_2.a_2(args);
        }
    }
}
