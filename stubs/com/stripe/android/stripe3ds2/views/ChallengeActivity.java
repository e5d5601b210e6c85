package com.stripe.android.stripe3ds2.views;

import androidx.appcompat.app.AppCompatActivity;

import dispatchers.DispatcherConstants;

/**
 * Stand-in for the card processor's 3-D Secure challenge screen (a payment service, not rebuilt):
 * the activity a challenge's result is handed back from, and the dispatchers its work runs on.
 */
public class ChallengeActivity extends AppCompatActivity {
    public static final DispatcherConstants v = DispatcherConstants.INSTANCE;
}
