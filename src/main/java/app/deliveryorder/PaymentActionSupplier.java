/*
 * Function0 whose invoke runs one of six jobs picked by kind, casting target to the type that job
 * needs. The jobs are: send an analytics event, step the Link view model's controller, call a
 * dialog's positive hook, start CallDriverLambda on a view model's scope, or call a plain
 * Function0. Any other kind builds a result from a Google Pay launcher activity. Only that last
 * kind returns something other than Unit.
 */
package app.deliveryorder;

import androidx.lifecycle.ViewModelKt;

import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import com.stripe.android.link.c_2$a;

import analytics.events2.CoverageNativeErrorViewedEvent;
import zalvobex.ZalvoBexViewModel;
import zalvobex.CallDriverLambda;
import app.dialog.events.BaseDialogEvent;
import app.ui.common.ViewModelAnalyticsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import n2.n_2;

public final class PaymentActionSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public PaymentActionSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ScopeOwner scopeOwner = (ScopeOwner) obj;
                ViewModelAnalyticsKt.trackAsync(scopeOwner, scopeOwner.navigator, CoverageNativeErrorViewedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                yi.c_2 action = yi.c_2.a;
                com.stripe.android.link.g_2 linkViewModel = (com.stripe.android.link.g_2) obj;
                linkViewModel.getClass();
                Intrinsics.checkNotNullParameter(action, "action");
                // exhaustive match on the action type
                if (!action.equals(action)) {
                    throw new Tk.o_2(0);
                }
                n_2 navController = linkViewModel.q;
                // A null controller skips the launcher as well, and the launcher gets f_2.a_2(0)
                // only when s returns false and the launcher itself is set.
                if (navController != null && !navController.s()) {
                    c_2$a launcher = linkViewModel.r;
                    if (launcher != null) {
                        launcher.k(new com.stripe.android.link.f_2.a_2(0));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Function0<Unit> onPositive = ((BaseDialogEvent) obj).getOnPositive();
                // The positive hook is optional, so a dialog without one makes this kind a no-op.
                if (onPositive != null) {
                    onPositive.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                ZalvoBexViewModel zalvoBexViewModel = (ZalvoBexViewModel) obj;
                zalvoBexViewModel.getClass();
                // The lambda is handed to Gm.h_2.b together with the view model's scope, and this
                // call returns Unit without waiting for it.
                Gm.h_2.b(ViewModelKt.getViewModelScope(zalvoBexViewModel), null, null, new CallDriverLambda(zalvoBexViewModel, null), 3);
                return Unit.INSTANCE;
            case 4:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                int activityMarker = GooglePayLauncherActivity.l;
                return sj.b_2.a_2.a((GooglePayLauncherActivity) obj);
        }
    }
}
