/*
 * A one-argument callback with three kinds. Kind 0 is a view factory that ignores its non-null
 * Context and returns the held View. Kind 1 ignores its Boolean and replaces the onboarding
 * permissions state. Any other kind edits a semantics scope depending on whether the held String
 * is null.
 */
package app.menu;

import android.content.Context;
import android.view.View;

import app.onboarding.OnboardingPermissionsViewModel;
import app.onboarding.OnboardingPermissionsScreenState;
import app.onboarding.PermissionType;

import S0.C_2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SemanticsLambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;

    public SemanticsLambda(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Every call returns the same held View instance, so the held object must be a
                // View.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Context) obj, "it");
                return (View) this.owner;
            case 1:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                kotlinx.coroutines.flow.MutableStateFlow<OnboardingPermissionsScreenState> stateHolder = ((OnboardingPermissionsViewModel) this.owner).getUiState();
                OnboardingPermissionsScreenState value;
                // The new state, false with LOCATION, does not depend on the old value. The loop
                // only retries until compareAndSet wins against a concurrent update.
                do {
                    value = stateHolder.getValue();
                } while (!stateHolder.compareAndSet(value, new OnboardingPermissionsScreenState(false, PermissionType.LOCATION)));
                return Unit.INSTANCE;
            default:
                C_2 semanticsScope = (C_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                // S0.t_2.i_3 is set with Unit only when the held string is null. A non-null string
                // leaves the scope unchanged.
                if (((String) this.owner) == null) {
                    semanticsScope.a(S0.t_2.i_3, Unit.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
