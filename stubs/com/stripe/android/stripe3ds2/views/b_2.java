package com.stripe.android.stripe3ds2.views;

import androidx.lifecycle.ViewModel;

/**
 * Stand-in for the card processor's (Stripe's) 3-D Secure challenge view model under its short
 * name: {@code j0} submits an action to the challenge. No issuer is reached here, so it keeps the
 * action last submitted.
 */
public class b_2 extends ViewModel {
    public ek.c_2 submitted;

    public void j0(ek.c_2 action) {
        submitted = action;
    }
}
