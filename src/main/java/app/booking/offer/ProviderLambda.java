/*
 * A Function0 whose result depends on kind. Kind 0 fires onAcknowledge and returns Unit, kind 1
 * returns a ValueHolder's primary value, kind 2 builds a g1.e_2 from a padding, and any other kind
 * builds an hk.x_2 for a ChallengeActivity. value must match the type the chosen kind expects.
 */
package app.booking.offer;

import app.booking.domain.AcknowledgeBookingAction;
import app.common.ValueHolder;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import z.y0_2;

public final /* synthetic */ class ProviderLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object value;

    public /* synthetic */ ProviderLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float padding;
        Object obj = this.value;
        switch (this.kind) {
            case 0:
                ((AcknowledgeBookingAction) obj).onAcknowledge.invoke();
                return Unit.INSTANCE;
            case 1:
                return ((ValueHolder) obj).primary;
            case 2:
                // Padding is 8 when a_5.l() is positive, else 0; for example, l() returning 3
                // gives 8.
                padding = ((y0_2) obj).a_5.l() > 0 ? 8 : 0;
                return new g1.e_2(padding);
            default:
                kotlinx.coroutines.CoroutineDispatcher dispatcherConstants = ChallengeActivity.v;
                return new hk.x_2((ChallengeActivity) obj);
        }
    }
}
