/*
 * Handles each click by taking the fragment's view model from h() and posting the fragment's c()
 * result to the model's o field. Because postValue is used, observers get the value on the main
 * thread later, not during the click.
 */
package app.challenge;

import android.view.View;

import com.stripe.android.stripe3ds2.views.b_2;
import com.stripe.android.stripe3ds2.views.c_2;

public final class ChallengeStateClickListener implements View.OnClickListener {
    public final c_2 fragment;

    public ChallengeStateClickListener(c_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        c_2 fragment = this.fragment;
        b_2 viewModel = fragment.h();
        ek.c_2 uiCustomization = fragment.c();
        viewModel.o.postValue(uiCustomization);
    }
}
