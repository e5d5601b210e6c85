/*
 * Zero-argument callback whose action is chosen by mode. Mode 0 pulls the CVC recollection args
 * from the activity's intent extras. Modes 1 to 3 update a view model or forward a tip-option
 * click. Any other mode returns shared preferences. The single source field holds a different type
 * per mode, so each branch casts it, and a mismatched pair throws ClassCastException.
 */
package app.payment.cvc;

import android.content.Intent;
import android.os.Bundle;

import app.favourite.confirm.ConfirmFavouriteViewModel;
import app.paymentmethodlist.PaymentMethodListViewModel;
import app.booking.model.TipOptionsItemModel;

import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionSupplier implements Function0 {
    public final int mode;
    public final Object source;

    public ActionSupplier(Object obj, int mode) {
        this.mode = mode;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.source;
        switch (this.mode) {
            case 0:
                int ignored = CvcRecollectionActivity.k;
                Intent intent = ((CvcRecollectionActivity) obj).getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                Bundle extras = intent.getExtras();
                CvcRecollectionContract.a_2 args = null;
                if (extras != null) {
                    // The args are looked up under the key extra_activity_args; missing extras
                    // leave args null.
                    args = (CvcRecollectionContract.a_2) J1.b_2.a(extras, "extra_activity_args", CvcRecollectionContract.a_2.class);
                }
                if (args != null) {
                    return args;
                }
                // Without args this throws IllegalStateException instead of returning null.
                throw new IllegalStateException("Cannot start CVC Recollection flow without args".toString());
            case 1:
                ((ConfirmFavouriteViewModel) obj).getShowConfirm().postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                ((PaymentMethodListViewModel) obj).setLoadingState(false);
                return Unit.INSTANCE;
            case 3:
                // A tip option without a click handler makes this branch a no-op that still
                // returns Unit.
                Function0<Unit> function0 = ((TipOptionsItemModel) obj).getOnClick();
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Any mode above 3 opens the preferences named DefaultPrefsRepository in mode 0,
                // the private mode, through the source's a field.
                return ((yj.g_2) obj).a.getSharedPreferences("DefaultPrefsRepository", 0);
        }
    }
}
