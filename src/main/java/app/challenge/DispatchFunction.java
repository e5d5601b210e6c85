/*
 * One Function1 class serves several callers. The kind set at construction picks which branch
 * invoke runs and how target and the argument are cast, and every branch returns Unit. Kinds 0 to
 * 3 have their own branches, and any other kind, negative ones included, falls to the default
 * branch. A target whose type doesn't match its kind fails with ClassCastException at the first
 * cast.
 */
package app.challenge;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.text.KeyboardActionScope;

import com.belronex.passengerapp.presentation.screens.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment;
import com.stripe.android.paymentelement.embedded.manage.ManageActivity;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import app.core.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.payment.presentation.CreditCardActionsNoArgs;

public final class DispatchFunction implements Function1 {
    /**
     * Fixed at construction and paired with target, which must have the type that its branch casts
     * to.
     */
    public final int kind;
    public final Object target;

    public DispatchFunction(Object target, int callback) {
        this.kind = callback;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // Kind 0: target is an ImageView and the argument is a Bitmap that may be null.
                Bitmap bitmap = (Bitmap) value;
                ImageView imageView = (ImageView) target;
                if (bitmap != null) {
                    // A null bitmap hides the view rather than leaving an old image showing.
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                OnBackPressedCallback useManageActivity = (OnBackPressedCallback) value;
                int manageActivityValue = ManageActivity.n;
                // Kind 1: the argument is the back-pressed callback, and after the null check a
                // fixed action is passed to a() on the ManageActivity's n() result.
                Intrinsics.checkNotNullParameter(useManageActivity, "$this$addCallback");
                ((ManageActivity) target).n().a(com.stripe.android.paymentelement.embedded.manage.f_2.a_2.a_3.a);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2: a keyboard action calls o(true) on the target.
                Intrinsics.checkNotNullParameter((KeyboardActionScope) value, "$this$KeyboardActions");
                ((r0.k) target).o(true);
                return Unit.INSTANCE;
            }
            case 3: {
                Wi.e_2 event = (Wi.e_2) value;
                Intrinsics.checkNotNullParameter(event, "it");
                // Kind 3: the event is forwarded to b() on the EventReporter held in the target's
                // j field.
                EventReporter eventReporter = ((Uj.e_2) target).j;
                EventReporter.a_2[] values = EventReporter.a_2.$VALUES;
                eventReporter.b(event);
                return Unit.INSTANCE;
            }
            default: {
                Event consumer = (Event) value;
                PairingFinalizationPaymentMethodListBottomSheetFragment fragment = (PairingFinalizationPaymentMethodListBottomSheetFragment) target;
                // onResume on the view model runs only when consume() yields a non-null value; a
                // null result does nothing.
                CreditCardActionsNoArgs eventIfNotHandled = (CreditCardActionsNoArgs) consumer.consume();
                if (eventIfNotHandled != null)
                    fragment.getViewModel().onResume();
                return Unit.INSTANCE;
            }
        }
    }
}
