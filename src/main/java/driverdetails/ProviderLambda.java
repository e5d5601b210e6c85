/*
 * Zero-argument callback that selects one of four unrelated actions on its owner by kind. It runs
 * a cell's click handler, reads bank-account collection arguments from an activity intent, stops a
 * pairing-code validation view model, or returns required payment-option arguments. The owner must
 * have the type that the chosen branch casts to, or invoke throws ClassCastException.
 */
package driverdetails;

import kotlin.Unit;

import app.coupon.cell.CellModel;
import app.settings.ui.PairingCodeValidationViewModel;

import android.content.Intent;

import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract;
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;

public final class ProviderLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;

    public ProviderLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object obj = this.owner;
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0<Unit> onClick = ((CellModel) obj).onClick;
                // A cell without a click handler makes this branch a no-op that returns Unit.
                if (onClick != null) {
                    onClick.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                int i = CollectBankAccountActivity.l;
                Intent intent = ((CollectBankAccountActivity) obj).getIntent();
                // Returns null when the intent carries no extra under this key.
                return (CollectBankAccountContract.a_2) intent.getParcelableExtra("com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract.extra_args");
            case 2:
                ((PairingCodeValidationViewModel) obj).onStop();
                return Unit.INSTANCE;
            default:
                int i2 = PaymentOptionsActivity.n;
                PaymentOptionContract.a_2 args = (PaymentOptionContract.a_2) ((PaymentOptionsActivity) obj).m.getValue();
                // Unlike the bank-account branch, a missing value here is an error: the branch
                // throws IllegalArgumentException instead of returning null.
                if (args != null) {
                    return args;
                }
                throw new IllegalArgumentException("Required value was null.".toString());
        }
    }
}
