/*
 * Zero-argument function with two behaviours picked by kind. Kind 0 calls updateEmail on an
 * EmailViewModel with an empty string. Any other kind inflates a card-scan layout for a
 * CardScanActivity, checks that it has its fragment container, and wraps the root in lk.a_2.
 */
package presentation.email;

import kotlin.Unit;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.belronex.passengerapp.R;

import com.stripe.android.ui.core.cardscan.CardScanActivity;

public final class EmailBindingFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object payload;

    /**
     * The payload's type must match kind: an EmailViewModel for 0, a CardScanActivity otherwise.
     */
    public EmailBindingFactory(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Object target = payload;
        switch (kind) {
            case 0:
                EmailViewModel vm = (EmailViewModel) target;
                vm.updateEmail("");
                return Unit.INSTANCE;
            default:
                CardScanActivity activity = (CardScanActivity) target;
                int cardScanValue = CardScanActivity.j;
                // Inflated with no parent and not attached, so the root comes back detached for
                // the caller to place.
                View root = activity.getLayoutInflater().inflate(2131493011, null, false);
                FragmentContainerView fragment = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragment);
                // The layout must contain the fragment container; if it is absent, the
                // NullPointerException message carries the resource name of the missing ID.
                if (fragment == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(root.getResources().getResourceName(R.id.fragment)));
                }
                // The root is cast to ConstraintLayout, so a layout with a different root type
                // fails here.
                return new lk.a_2((ConstraintLayout) root);
        }
    }
}
