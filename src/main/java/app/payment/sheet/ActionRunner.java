/*
 * Acts as a no-argument function whose result depends on kind, with the target cast to a different
 * type in each case. Kinds 0 to 3 perform a side effect and return Unit: refreshing a
 * CacheManager, running a dialog's negative action, submitting "0" on a request view model, or
 * marking a view model dismissed. Kind 4 returns a brand zone view. Kind 5 returns the j field of
 * a payment configuration that is loaded on first use. Any other kind returns an
 * AddressElementActivity's Application.
 */
package app.payment.sheet;

import app.screens.caltarix.BaseRequestViewModel;

import app.dialog.events.DialogEventBase;

import zalvobex.ZalvoBexViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import android.content.SharedPreferences;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

import com.stripe.android.stripe3ds2.views.BrandZoneView;

public final class ActionRunner implements Function0 {
    public final Object target;
    public final int kind;

    public ActionRunner(Object join, int i) {
        this.kind = i;
        this.target = join;
    }

    @Override
    public final Object invoke() {
        Object this$kind = this.target;
        switch (this.kind) {
            case 0: {
                ((CacheManager) this$kind).refresh();
                return Unit.INSTANCE;
            }
            case 1: {
                Function0<Unit> negativeAction = ((DialogEventBase) this$kind).getNegativeAction();
                // A dialog event without a negative action does nothing here.
                if (negativeAction != null) negativeAction.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                BaseRequestViewModel viewModel = (BaseRequestViewModel) this$kind;
                // The value is set before onSubmit so that the submission uses "0".
                viewModel.onValueChanged("0");
                viewModel.onSubmit();
                return Unit.INSTANCE;
            }
            case 3: {
                ((ZalvoBexViewModel) this$kind).setDismissed(true);
                return Unit.INSTANCE;
            }
            case 4: {
                // checkNotNullExpressionValue throws if the view's b is null, so callers never
                // receive a null view.
                BrandZoneView brandZoneView = ((com.stripe.android.stripe3ds2.views.c_2) this$kind).g().b;
                Intrinsics.checkNotNullExpressionValue(brandZoneView, "caBrandZone");
                return brandZoneView;
            }
            case 5: {
                Application context = (Application) this$kind;
                Intrinsics.checkNotNullParameter(context, "context");
                // Th.m_2.k works as a static cache: once it is set, later calls skip
                // SharedPreferences entirely.
                Th.m_2 paymentConfiguration = Th.m_2.k;
                if (paymentConfiguration == null) {
                    Th.m_2.b_2 builder = new Th.m_2.b_2(context);
                    SharedPreferences sharedPreferences = builder.a;
                    // A missing publishable key leaves the configuration null, which throws
                    // IllegalStateException below. A missing account id is allowed and passed as
                    // null.
                    String string = sharedPreferences.getString("key_publishable_key", null);
                    if (string != null) {
                        paymentConfiguration = new Th.m_2(string, sharedPreferences.getString("key_account_id", null));
                    } else {
                        paymentConfiguration = null;
                    }
                    if (paymentConfiguration == null) {
                        throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
                    }
                    // Stored in the static field so that later invocations reuse it.
                    Th.m_2.k = paymentConfiguration;
                }
                return paymentConfiguration.j;
            }
            default: {
                int staticValue = AddressElementActivity.l;
                Application application = ((AddressElementActivity) this$kind).getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return application;
            }
        }
    }
}
