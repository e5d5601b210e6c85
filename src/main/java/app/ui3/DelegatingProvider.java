/*
 * Function0 whose invoke does one of five jobs picked by kind, with receiver cast to the type that
 * job needs. The jobs are: building a StandardManager from a lazily created shared
 * ManagerComponent; returning a fragment's view model factory; calling a wrapped Function0 and
 * reporting true; finishing a SepaMandateActivity with an acknowledged result; or reading a field
 * from a Stripe3ds2TransactionActivity.
 */
package app.ui3;

import app.favourites.di.FavouriteActionsViewModel;
import app.injection.ViewModelFactory;
import app.media.ManagerComponent;
import app.media.ManagerHolder;
import app.media.StandardManager;
import app.media.providers.TokenFactory;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.paymentsheet.ui.SepaMandateActivity;
import com.stripe.android.paymentsheet.ui.SepaMandateResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingProvider implements Function0 {
    public final int kind;
    public final Object receiver;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = ((ManagerModule) this.receiver).contextHolder.context;
                ManagerComponent managerComponent;
                // Lazily creates the shared component from the application context
                synchronized (ManagerHolder.class) {
                    // Holding the ManagerHolder.class lock makes the null check and the creation
                    // one step, so concurrent callers get the same ManagerComponent. The given
                    // context is used only when the application context is null.
                    if (ManagerHolder.instance == null) {
                        Context applicationContext = context.getApplicationContext();
                        Context baseContext = applicationContext != null ? applicationContext : context;
                        ManagerHolder.instance = new ManagerComponent(baseContext);
                    }
                    managerComponent = ManagerHolder.instance;
                }
                // The manager comes from the component's provider, cast to TokenFactory.
                StandardManager standardManager = (StandardManager) ((TokenFactory) managerComponent.provider).create();
                Intrinsics.e(standardManager, "createStandard(...)");
                return standardManager;
            case 1:
                SearchHistoryEditPrebookingPickupAddressFragment searchHistoryEditPrebookingPickupAddressFragment = (SearchHistoryEditPrebookingPickupAddressFragment) this.receiver;
                ViewModelFactory<FavouriteActionsViewModel> viewModelFactory = searchHistoryEditPrebookingPickupAddressFragment.favouriteActionsViewModelFactory;
                // An unset factory never yields null: after its field name is reported, the code
                // reaches throw null.
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                Intrinsics.j("favouriteActionsViewModelFactory");
                throw null;
            // The wrapped Function0's own result is discarded, and the caller always gets true.
            case 2:
                ((Function0) this.receiver).invoke();
                return Boolean.TRUE;
            case 3:
                // RESULT_OK with an Acknowledged result under extra_activity_result is set before
                // finish, so the result is in place when the activity closes.
                Intent intentPutExtra = new Intent().putExtra("extra_activity_result", SepaMandateResult.Acknowledged.i);
                Intrinsics.e(intentPutExtra, "putExtra(...)");
                Activity activity = (SepaMandateActivity) this.receiver;
                activity.setResult(Activity.RESULT_OK, intentPutExtra);
                activity.finish();
                return Unit.INSTANCE;
            default:
                return ((Stripe3ds2TransactionActivity) this.receiver).k;
        }
    }

    public DelegatingProvider(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }
}
