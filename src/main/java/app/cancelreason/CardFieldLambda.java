/*
 * Dispatches one of three two-argument callbacks chosen by kind, all acting on the captured
 * target: kind 0 stores typed text in a cancellation-reason view model and refreshes its input
 * state, kind 1 starts collecting a card view model's state into a card number field, and other
 * kinds answer whether a text value passes a minimum length.
 */
package app.cancelreason;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import cardwidget.CardViewModel;

import com.stripe.android.view.CardNumberEditText;

import app.state2.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import app.coupon.model.InputFieldModel;

import uistate.DialogHolder;

public final class CardFieldLambda implements Function2 {
    public final int kind;
    public final Object target;

    public CardFieldLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.target;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "value");
                BaseCancellationReasonViewModel baseCancellationReasonViewModel = (BaseCancellationReasonViewModel) obj3;
                // The source is stored first because both the state copy and the validation below
                // read it back from the field.
                baseCancellationReasonViewModel.source = str;
                MutableState state = baseCancellationReasonViewModel.state;
                state.setValue(InputFieldModel.copy$default((InputFieldModel) state.getValue(), null, null, baseCancellationReasonViewModel.source, null, false, false, null, null, 131067));
                // Validation runs on every edit, so the flag follows the latest text.
                baseCancellationReasonViewModel.loadingFlag.postValue(baseCancellationReasonViewModel.navigator.validate(baseCancellationReasonViewModel.source));
                return Unit.INSTANCE;
            case 1:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                CardViewModel cardViewModel = (CardViewModel) obj2;
                int companionId = CardNumberEditText.COMPANION_ID;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "$this$doWithCardWidgetViewModel");
                Intrinsics.checkNotNullParameter(cardViewModel, "viewModel");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
                CardNumberEditText cardNumberEditText = (CardNumberEditText) obj3;
                StateHolder stateHolder = cardViewModel.stateHolder;
                // The collector runs in the owner's lifecycle scope, so it stops when that
                // lifecycle is destroyed.
                BuildersKt.launch$default(lifecycleScope, null, null, new CardNumberEditText.StateCollector(lifecycleOwner, stateHolder, null, cardNumberEditText), 3, null);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                Integer num = (Integer) obj2;
                Intrinsics.checkNotNullParameter(str2, "value");
                // A null minimum counts as 0, so any text passes; with "abc" and a minimum of 5, 3
                // >= 5 fails and the result falls back to the dialog holder's enabled flag.
                return Boolean.valueOf(str2.length() >= (num != null ? num.intValue() : 0) || ((DialogHolder) obj3).enabled);
        }
    }
}
