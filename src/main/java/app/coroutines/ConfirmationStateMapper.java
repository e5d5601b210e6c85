/*
 * One Function3 class with two behaviors picked by kind, and receiver cast to the type each needs.
 * Kind 0 forwards a Throwable to an ErrorHandler and returns Unit. Any other kind combines a
 * CustomerState, a SelectionConfirmationState and a Boolean with the held CustomerSheetViewModel
 * into a CustomerSheetViewState.Content. A receiver of the wrong type for its kind fails at the
 * cast.
 */
package app.coroutines;

import app.coroutines.handlers.ErrorHandler;
import app.payments.link.LinkAccount;
import app.payments.metadata.PaymentMethodMetadata;
import app.input.ScreenState;
import app.payments.tasks.ChallengeTasks;

import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.customersheet.CustomerSheetViewState;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationStateMapper implements Function3 {
    /**
     * Every value other than 0 takes the view-state branch.
     */
    public final int kind;
    public final Object receiver;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                invoke((Throwable) obj, obj2, (CoroutineContext) obj3);
                return Unit.INSTANCE;
            default:
                CustomerSheetViewModel.CustomerState customerState = (CustomerSheetViewModel.CustomerState) obj;
                CustomerSheetViewModel.SelectionConfirmationState selectionConfirmationState = (CustomerSheetViewModel.SelectionConfirmationState) obj2;
                boolean zBooleanValue = ((Boolean) obj3).booleanValue();
                Intrinsics.f(customerState, "customerState");
                Intrinsics.f(selectionConfirmationState, "selectionConfirmationState");
                boolean z = customerState.h;
                // z2 is true only when both the Boolean argument and customerState.h are true.
                boolean z2 = zBooleanValue && z;
                CustomerSheetViewModel customerSheetViewModel = (CustomerSheetViewModel) this.receiver;
                ChallengeTasks challengeTasks = customerState.b;
                // z3 is true only when z2 is false and the view model's i differs from
                // customerState.b. For example, z2=false with i equal to b gives z3=false.
                boolean z3 = (z2 || Intrinsics.areEqual(customerSheetViewModel.i, challengeTasks)) ? false : true;
                String merchantDisplayName = customerSheetViewModel.n.k;
                boolean zBooleanValue2 = customerSheetViewModel.s.c().booleanValue();
                PaymentMethodMetadata paymentMethodMetadata = customerState.c;
                // Null metadata counts as not enabled.
                boolean z4 = paymentMethodMetadata != null && paymentMethodMetadata.enabled;
                boolean z5 = customerState.g instanceof ScreenState.Processing;
                LinkAccount linkAccountC = null;
                // The link account is resolved only when ChallengeTasks are present, then dropped
                // unless z3 is true, so it is non-null only when both hold.
                if (challengeTasks != null) {
                    linkAccountC = challengeTasks.resolve(customerSheetViewModel.n.n, false);
                    if (!z3) {
                        linkAccountC = null;
                    }
                }
                return new CustomerSheetViewState.Content(merchantDisplayName, customerState.a, challengeTasks, zBooleanValue2, selectionConfirmationState.a, z2, z4, z3, z, customerState.f, selectionConfirmationState.b, linkAccountC, z5);
        }
    }

    public ConfirmationStateMapper(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    /**
     * The second argument and the context are ignored; only the throwable reaches the handler.
     */
    public final void invoke(Throwable th, Object obj, CoroutineContext coroutineContext) {
        ((ErrorHandler) this.receiver).handle(th);
    }
}
