package com.stripe.android.stripe3ds2.views;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Stand-in for the card processor's (Stripe's) 3-D Secure challenge fragment under its short
 * name; the app's flag supplier (app/ui/content) reads its activity's view model store through
 * the served Fragment, and its cancel listener submits through {@code h()}, the challenge's view
 * model its activity holds. No challenge is shown.
 */
public class c_2 extends Fragment {
    public b_2 h() {
        return new ViewModelProvider(requireActivity()).get(b_2.class);
    }
}
