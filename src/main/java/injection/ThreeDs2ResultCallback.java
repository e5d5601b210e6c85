/*
 * Acts as the ResultCallback for a ChallengeResultFunction1, passing each ChallengeViewState
 * result to it through onChallengeResult.
 */
package injection;

import app.presentation.tip.ChallengeResultFunction1;

import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.events.ResultCallback;
import viewstate.ChallengeViewState;

public final class ThreeDs2ResultCallback implements ResultCallback {
    public final ChallengeResultFunction1 viewModel;

    public ThreeDs2ResultCallback(ChallengeResultFunction1 challengeResultFunction1) {
        this.viewModel = challengeResultFunction1;
    }

    @Override
    public final void onResult(Object result) {
        ChallengeViewState viewState = (ChallengeViewState) result;
        int requestCode = Stripe3ds2TransactionActivity.REQUEST_CODE;
        // Null results throw before onChallengeResult is called, and results of another type fail
        // at the earlier cast. The receiver therefore only ever sees non-null ChallengeViewState
        // values.
        Intrinsics.checkNotNull(viewState);
        this.viewModel.onChallengeResult(viewState);
    }
}
