package com.stripe.android.stripe3ds2.views;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the card processor's (Stripe's) 3-D Secure challenge fragment under its short
 * name; the app's flag supplier (app/ui/content) reads its activity's view model store through
 * the served Fragment, and no challenge is shown.
 */
public class c_2 extends Fragment {
}
