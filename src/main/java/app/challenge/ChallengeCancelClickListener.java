/*
 * Handles each click by passing one fixed action constant to j0 on the object that the fragment's
 * h() returns; the clicked view is ignored.
 */
package app.challenge;

import android.view.View;

import com.stripe.android.stripe3ds2.views.c_2;

public final class ChallengeCancelClickListener implements View.OnClickListener {
    public final c_2 fragment;

    public ChallengeCancelClickListener(c_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.h().j0(ek.c_2.e_2.i);
    }
}
