/*
 * Function0 whose invoke runs one of six jobs picked by kind, casting target to the type that job
 * needs, so a mismatched pair throws ClassCastException. Kinds 0 to 2 send an analytics event,
 * call a dialog's dismiss hook, or show a cancel dialog, and each returns Unit. Kinds 3 and 4
 * return arguments taken from Stripe activities and throw when those are missing. Any higher kind
 * may put one item into a view model's list.
 */
package app.deliveryorder;

import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import com.stripe.android.googlepaylauncher.GooglePayLauncherContract;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentelement.embedded.manage.ManageContract;

import java.util.List;

import analytics.events2.CoverageDispatchErrorViewedDeliveryFormEvent;
import zalvobex.ZalvoBexViewModel;
import app.dialog.events.BaseDialogEvent;
import app.ui.common.ViewModelAnalyticsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ManageStateSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ManageStateSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ScopeOwner scopeOwner = (ScopeOwner) obj;
                ViewModelAnalyticsKt.trackAsync(scopeOwner, scopeOwner.navigator, CoverageDispatchErrorViewedDeliveryFormEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // The dismiss hook is optional, so a dialog without one makes this kind a no-op.
                Function0<Unit> onDismiss = ((BaseDialogEvent) obj).getOnDismiss();
                if (onDismiss != null) {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                ((ZalvoBexViewModel) obj).showCancelDialog();
                return Unit.INSTANCE;
            case 3:
                int activityMarker = ManageActivity.n;
                ManageContract.a_2 manageArgs = (ManageContract.a_2) ((ManageActivity) obj).i.getValue();
                // A null argument value throws IllegalArgumentException rather than being
                // returned.
                if (manageArgs == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return manageArgs;
            case 4:
                GooglePayLauncherContract.a_2 args = ((GooglePayLauncherActivity) obj).k;
                if (args == null) {
                    // Reading args before it has been set throws
                    // UninitializedPropertyAccessException, so the following throw is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("args");
                    throw null;
                }
                return new com.stripe.android.googlepaylauncher.h_2.a_2(args);
            default:
                Uj.e_2 viewModel = (Uj.e_2) obj;
                Hj.h_2 current = (Hj.h_2) viewModel.s.g.j.c();
                // The item is built only when the list from D is empty and the current state is
                // Hj.h_2.g_2, so an empty list with any other state, or a non-empty list, leaves s
                // unchanged.
                if (((List) viewModel.D.c.j.c()).isEmpty() && current instanceof Hj.h_2.g_2) {
                    Object state = viewModel.r.getValue();
                    if (state == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // The state from r must be non-null or IllegalArgumentException is thrown, and
                    // the item built from it is passed to viewModel.s.c as a one-element list.
                    Rj.F_2 item = Rj.F_2.a_2.a(viewModel, (Ti.d_2) state);
                    List items = N1.f_2.f(new Hj.h_2.b_2(item));
                    viewModel.s.c(items);
                }
                return Unit.INSTANCE;
        }
    }
}
