/*
 * Runs one of five callback bodies as a Function1, chosen by the variant fixed in the constructor,
 * with each body casting the stored object to the type it needs. Variant 0 sets a content
 * description. Variant 1 removes a pin when an event yields a value, and variant 2 sets a state
 * flag when a float reaches zero. Variant 3 runs a stored Function0, and any other variant
 * finishes a ChallengeActivity with the given view state as its result. Every body returns Unit.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import app.address.search.BaseAddressFragment;
import app.address.search.DestinationViewModel;
import app.favourites.di.NoResult;
import app.core.Event;
import androidx.core.os.BundleKt;
import result.ChallengeViewState;
import dispatchers.DispatcherConstants;
import J0.w_2;
import semantics.SemanticsScope;
import semantics.SemanticsSetter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ActivityResultCallback implements Function1 {
    // Selects which body invoke runs.
    public final int variant;
    /**
     * Its type depends on variant: a String, a BaseAddressFragment, a MutableState, a Function0 or
     * a ChallengeActivity. A mismatch throws ClassCastException when invoke runs.
     */
    public final Object obj;

    public ActivityResultCallback(Object obj, int i) {
        this.variant = i;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SemanticsScope semantics2 = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                SemanticsSetter.setContentDescription(semantics2, (String) this.obj);
                return Unit.INSTANCE;
            case 1:
                Event event = (Event) obj;
                // If consume() returns null, nothing happens. Only a non-null value makes the
                // fragment's view model remove its pin.
                NoResult noResult = (NoResult) event.consume();
                if (noResult != null) {
                    DestinationViewModel destinationViewModel = (DestinationViewModel) ((BaseAddressFragment) this.obj).getViewModel();
                    destinationViewModel.removePin();
                }
                return Unit.INSTANCE;
            case 2:
                // The comparison is exact, so only 0.0f (or -0.0f) sets the state to true. A null
                // argument throws when it is unboxed, and this body never sets the state back to
                // false.
                if (((Float) obj).floatValue() == 0.0f) {
                    ((MutableState) this.obj).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 3:
                // The argument is only null-checked. Its value is not passed to the stored action.
                Intrinsics.checkNotNullParameter((w_2) obj, "it");
                ((Function0) this.obj).invoke();
                return Unit.INSTANCE;
            default:
                ChallengeViewState challengeViewState = (ChallengeViewState) obj;
                DispatcherConstants dispatcherConstants = ChallengeActivity.v;
                // The view state is returned under "extra_result" with RESULT_OK.
                Intent putExtras = new Intent().putExtras(BundleKt.bundleOf(new Pair[]{new Pair("extra_result", challengeViewState)}));
                Activity activity = (ChallengeActivity) this.obj;
                activity.setResult(Activity.RESULT_OK, putExtras);
                // The result is set in every case, and finish() is skipped when the activity is
                // already finishing.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
