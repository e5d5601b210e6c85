/*
 * One Function1 class serves three callbacks, chosen by the kind field set at construction. Kind 0
 * reacts to an offer event, kind 1 handles a challenge result in ChallengeActivity, and any other
 * value handles a pairing code entered on the pairing screen. The target field holds the receiver
 * that the chosen branch casts and acts on, so the caller must pair each kind with the matching
 * target type or the cast throws ClassCastException. Every branch returns Unit.
 */
package app.booking.offer;

import app.core.Event;
import app.customfields.DialogStateMapper;
import app.settings.ui.PairingCodeValidationViewModel;
import app.settings.ui.ValidatePairingInfoCoroutine;
import app.ui.common.SuccessMessage;
import app.ui.common.ViewModelAnalyticsKt;
import analytics.events2.PairPayCodeValidationSelectedEvent;
import androidx.lifecycle.q0_2;
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class ActionLambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // The refresh runs only when the event content is non-null, and the offer
                // selection is refreshed before onStart runs on the same view model.
                if (((ReactionController) ((Event) obj).getContent()) != null) {
                    OfferFragment offerFragment = (OfferFragment) target;
                    offerFragment.getViewModel2().refreshOfferSelection();
                    offerFragment.getViewModel2().onStart();
                }
                return unit;
            case 1:
                ek.c_2 challengeResult = (ek.c_2) obj;
                kotlinx.coroutines.CoroutineDispatcher dispatcherConstants = ChallengeActivity.v;
                ChallengeActivity challengeActivity = (ChallengeActivity) target;
                // A finishing activity is skipped, so no dialog is shown and the result is
                // dropped.
                if (!challengeActivity.isFinishing()) {
                    challengeActivity.l();
                    hk.m_2 dialogFactory = (hk.m_2) challengeActivity.r.getValue();
                    dialogFactory.getClass();
                    hk.m_2.a_2 dialog = new hk.m_2.a_2(dialogFactory.a, dialogFactory.b);
                    dialog.show();
                    // The dialog is stored in s before the result is checked, so a null result
                    // throws after the dialog is already showing.
                    challengeActivity.s = dialog;
                    com.stripe.android.stripe3ds2.views.b_2 challengeViewModel = challengeActivity.n();
                    Intrinsics.checkNotNull(challengeResult);
                    challengeViewModel.j0(challengeResult);
                }
                return unit;
            default:
                // Any kind other than 0 or 1 lands here, so obj must be a non-null String or
                // checkNotNullParameter throws.
                String code = (String) obj;
                Intrinsics.checkNotNullParameter(code, "code");
                PairingCodeValidationViewModel pairingCodeValidationViewModel = (PairingCodeValidationViewModel) target;
                // State is posted in this order: the code, an analytics event, a cleared error, a
                // resending flag set to true, and a default success message event, all before
                // validation is handed off.
                pairingCodeValidationViewModel.pairingCode.postValue(code);
                ViewModelAnalyticsKt.trackAsync(pairingCodeValidationViewModel, pairingCodeValidationViewModel.eventDispatcher, PairPayCodeValidationSelectedEvent.INSTANCE);
                pairingCodeValidationViewModel.errorMessage.postValue(null);
                pairingCodeValidationViewModel.isResending.postValue(Boolean.TRUE);
                pairingCodeValidationViewModel.statusMessageEvents.postValue(new Event<>(SuccessMessage.DEFAULT));
                l2.a_2 viewModelScope = q0_2.a(pairingCodeValidationViewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcherGroup = kotlinx.coroutines.Dispatchers.getDefault();
                // ValidatePairingInfoCoroutine goes to Gm.h_2.b with the view model scope from
                // q0_2.a and the IO dispatcher, and a DialogStateMapper of kind 4 is passed to O
                // on the result.
                Gm.h_2.b(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), null, new ValidatePairingInfoCoroutine(pairingCodeValidationViewModel, null), 2).O(new DialogStateMapper(pairingCodeValidationViewModel, 4));
                return unit;
        }
    }
}
