package com.stripe.android.stripe3ds2.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the card processor's (Stripe's) 3-D Secure challenge information zone, under the
 * name the challenge's click listeners use: two sections of a label, its text and an indicator
 * (l, i, j and p, m, n), whose click shows or hides the section's text and turns its indicator.
 * No challenge is shown, so nothing makes one.
 */
public class InformationZoneView extends FrameLayout {
    public View l;
    public View i;
    public View j;
    public View p;
    public View m;
    public View n;

    public InformationZoneView(Context context) {
        super(context);
    }

    public void a(View label, View text, View indicator) {
        boolean show = text.getVisibility() != View.VISIBLE;
        text.setVisibility(show ? View.VISIBLE : View.GONE);
        indicator.setRotation(show ? 180f : 0f);
    }
}
