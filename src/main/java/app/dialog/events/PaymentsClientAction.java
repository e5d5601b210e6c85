/*
 * Six zero-argument actions sit behind one Function0, chosen by the stored case number, with the
 * stored target cast to that case's type. Cases 0, 1, 2 and 4 act for side effects and return
 * Unit. Case 3 returns field j of an object fetched from the target, and the default case builds a
 * PaymentsClient and wraps it in a new object.
 */
package app.dialog.events;

import com.google.android.gms.wallet.PaymentsClient;

import app.booking.compose.EditAsapBookingViewModel;
import app.booking.offer.OfferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PaymentsClientAction implements Function0 {
    public final int type;
    public final Object target;

    public PaymentsClientAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                // The positive callback is optional; null means nothing runs.
                Function0<Unit> callback = ((BaseDialogEvent) obj).getOnPositive();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                ((EditAsapBookingViewModel) obj).submit();
                return Unit.INSTANCE;
            case 2:
                ((OfferViewModel) obj).requestPayment(false);
                return Unit.INSTANCE;
            case 3:
                return ((Th.m_2) ((ij.h_2) obj).get()).j;
            case 4:
                ((uh.e_2) obj).e();
                return Unit.INSTANCE;
            default:
                com.stripe.android.googlepaylauncher.b_2 launcherConfig = (com.stripe.android.googlepaylauncher.b_2) obj;
                // The client comes from calling a on field e with field a of the target, and a new
                // wrapper is made on every invoke.
                PaymentsClient client = launcherConfig.e.a(launcherConfig.a);
                return new wi.b_2(client);
        }
    }
}
