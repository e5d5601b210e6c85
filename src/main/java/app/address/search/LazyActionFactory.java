/*
 * Deferred action chosen by kind. Kind 0 launches ClearAddressesCoroutine on the IO dispatcher in
 * the destination view model's scope. Any other kind builds ChallengeActivityParams from the
 * captured ChallengeActivity.
 */
package app.address.search;

import androidx.lifecycle.ViewModelKt;
import app.challenge.ChallengeActivityParams;
import app.challenge.ChallengeNavigator;
import app.core.dispatchers.DispatcherConstants;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

public final class LazyActionFactory implements Function0 {

    public final int kind;

    public final Object target;

    public LazyActionFactory(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (kind) {
            case 0:
                DestinationViewModel destinationviewmodel = (DestinationViewModel) obj;
                // Returns as soon as the coroutine is launched; the clearing runs asynchronously
                // and is cancelled along with the view model's scope.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(destinationviewmodel), DispatcherConstants.IO, null, new ClearAddressesCoroutine(destinationviewmodel, null), 2, null);
                return Unit.INSTANCE;
            default:
                DispatcherConstants dispatcherconstants = ChallengeActivity.v;
                ChallengeActivity challengeactivity = (ChallengeActivity) obj;
                // For any kind other than 0 the target must be a ChallengeActivity, or the cast
                // throws ClassCastException.
                return new ChallengeActivityParams(challengeactivity.m().n, (ChallengeNavigator) challengeactivity.n.getValue(), challengeactivity.m().j);
        }
    }
}
