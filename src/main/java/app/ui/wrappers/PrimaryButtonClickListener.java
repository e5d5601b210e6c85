/*
 * Click listener that ignores the clicked view and invokes the b callback held by the captured
 * PrimaryButton.b_2.
 */
package app.ui.wrappers;

import android.view.View;

import com.stripe.android.paymentsheet.ui.PrimaryButton;

public final class PrimaryButtonClickListener implements View.OnClickListener {
    public final PrimaryButton.b_2 button;

    public PrimaryButtonClickListener(PrimaryButton.b_2 button) {
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        int ignored = PrimaryButton.w;
        button.b.invoke();
    }
}
