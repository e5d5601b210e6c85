/*
 * Groups four zero-argument actions behind one Function0, picked by the stored case number, with
 * the stored target cast to whatever that case needs. Case 0 fires an optional neutral callback
 * and case 1 confirms payment with false. Cases 2 and default return objects built from or read
 * off the target.
 */
package app.dialog.events;

import app.booking.offer.OfferViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeViewAction implements Function0 {
    public final int type;
    public final Object target;

    public ChallengeViewAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                Function0<Unit> callback = ((BaseDialogEvent) obj).getOnNeutral();
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                OfferViewModel offerViewModel = (OfferViewModel) obj;
                offerViewModel.confirmPayment(false);
                return Unit.INSTANCE;
            case 2:
                hk.e_2 value = (hk.e_2) ((com.stripe.android.stripe3ds2.views.c_2) obj).u.getValue();
                fk.b_2 cresData = ((com.stripe.android.stripe3ds2.views.c_2) obj).r;
                // cresData is a late-initialized property: reading it before it is set throws
                // UninitializedPropertyAccessException instead of building a view from null.
                if (cresData != null) {
                    // The new view takes field a of the value read through u, then receives field
                    // k of cresData before being returned; a new view is made on each call.
                    com.stripe.android.stripe3ds2.views.d_2 zoneView = new com.stripe.android.stripe3ds2.views.d_2(value.a);
                    zoneView.a(cresData.k);
                    return zoneView;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cresData");
                throw null;
            default:
                return ((Th.m_2) ((ij.h_2) obj).get()).i;
        }
    }
}
