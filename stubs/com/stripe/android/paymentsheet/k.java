package com.stripe.android.paymentsheet;

/**
 * Stand-in for Stripe's payment sheet view model (Stripe's payment sheet is not served here) under
 * the short name the files call: v0 hands it the sheet's new state, w0 asks it to go on from there.
 * No Stripe sheet runs on this machine, so it keeps the state and goes nowhere.
 */
public class k {
    public Object state;

    public void v0(Object state) {
        this.state = state;
    }

    public void w0() {
    }
}
