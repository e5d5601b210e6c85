/*
 * Handles a click on a 3DS2 challenge button. It first disables the button, then passes a fixed
 * action constant to j0 on the activity's n() result. The activity's u status listener gets f()
 * only when both the activity's t and u fields are non-null.
 */
package app.challenge;

import android.view.View;

import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;

public final class ChallengeButtonClickListener implements View.OnClickListener {
    public final ThreeDS2Button button;
    public final ChallengeActivity activity;

    public ChallengeButtonClickListener(ThreeDS2Button threeDS2Button, ChallengeActivity challengeActivity) {
        this.button = threeDS2Button;
        this.activity = challengeActivity;
    }

    @Override
    public final void onClick(View view) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = ChallengeActivity.v;
        // The button is made unclickable before any other work, so a quick second tap cannot run
        // the same action again.
        this.button.setClickable(false);
        ChallengeActivity activity = this.activity;
        activity.n().j0(ek.c_2.a_2.i);
        if (activity.t != null) {
            gk.a_2 statusListener = activity.u;
            if (statusListener != null) {
                statusListener.f();
            }
        }
    }
}
