/*
 * Dispatches one Function1 call to one of five bodies, chosen by the variant fixed at
 * construction, with each body casting the stored object to the type it needs. Variant 0 sets a
 * content description. Variant 1 resets a favourites view model's asset error state and rebuilds
 * its rows. Variant 2 forwards a ChannelEvent to a listener, and variant 3 posts a StateSix view
 * state built from a ChallengeActivity. Any other variant reports focus gains of an input field.
 * Each body returns Unit.
 */
package app.ui;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel;
import app.coupon.model.InputFieldModel;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import result.ChallengeViewState;
import result.ChallengeConfig;
import cres.CresData;
import cres.ChallengeType;
import r0.G_2;
import channel.ChannelEvent;
import channel.ChannelListener;
import dispatchers.DispatcherConstants;
import semantics.SemanticsScope;
import semantics.SemanticsSetter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ChallengeCallback implements Function1 {
    // Selects which body invoke runs.
    public final int variant;
    /**
     * Its type depends on variant: a String, a FavouritesListViewModel, a ChannelListener, a
     * ChallengeActivity or an InputFieldModel.
     */
    public final Object obj;

    public ChallengeCallback(Object obj, int i) {
        this.variant = i;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SemanticsScope semantics = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsSetter.setContentDescription(semantics, (String) this.obj);
                return Unit.INSTANCE;
            case 1:
                Throwable throwable = (Throwable) obj;
                FavouritesListViewModel favouritesListViewModel = (FavouritesListViewModel) this.obj;
                // The Throwable is never inspected. Every error leads to the same steps: the error
                // state is set to 0, then the rows are rebuilt.
                favouritesListViewModel.updateAssetsErrorState(0);
                favouritesListViewModel.buildRows();
                return Unit.INSTANCE;
            case 2:
                ChannelEvent it = (ChannelEvent) obj;
                // A null event throws here, before the listener is reached.
                Intrinsics.checkNotNullParameter(it, "it");
                ((ChannelListener) this.obj).onEvent(it);
                return Unit.INSTANCE;
            case 3:
                Boolean bool = (Boolean) obj;
                DispatcherConstants dispatcherConstants = ChallengeActivity.v;
                // areEqual treats null and false alike, so only Boolean.TRUE posts a new state.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    ChallengeActivity challengeActivity = (ChallengeActivity) this.obj;
                    com.stripe.android.stripe3ds2.views.b_2 n = challengeActivity.n();
                    CresData cresData = challengeActivity.t;
                    ChallengeType challengeType = cresData == null ? null : cresData.challengeType;
                    String code = challengeType == null ? null : challengeType.code;
                    // A null at any step of the chain (no cres data, no challenge type, no code)
                    // makes uiType fall back to an empty string instead of null.
                    String uiType = code == null ? "" : code;
                    ChallengeType challengeType2 = challengeActivity.m().cresData.challengeType;
                    ChallengeConfig challengeConfig = challengeActivity.m().challengeConfig;
                    n.q.postValue(new ChallengeViewState.StateSix(uiType, challengeType2, challengeConfig));
                }
                return Unit.INSTANCE;
            default:
                G_2 changeEvent = (G_2) obj;
                Intrinsics.checkNotNullParameter(changeEvent, "it");
                // Only gaining focus is reported, and losing focus is ignored.
                if (changeEvent.isFocused()) {
                    InputFieldModel inputFieldModel = (InputFieldModel) this.obj;
                    // The callback receives TRUE and the field's fieldKey, so the caller can tell
                    // which field gained focus.
                    inputFieldModel.onFocusChange.invoke(Boolean.TRUE, inputFieldModel.fieldKey);
                }
                return Unit.INSTANCE;
        }
    }
}
