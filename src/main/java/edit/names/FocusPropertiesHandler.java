/*
 * One-argument function with three behaviours chosen by switch_field. With 0 it adds a
 * PickupStateUpdater for the target modifier to the focus configuration. With 1 it stores the
 * given state item in the target wrapper's value. With any other value it sets the target
 * prebooking view model's loading flag from a Boolean argument.
 */
package edit.names;

import app.address.search.PickupStateUpdater;
import app.prebooking.EditPrebookingViewModel;

import focus.ContentModifier;
import focus.FocusConfig;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.chat5.MessageItemWrapper;
import runtime.NullChecks;

import state.StateItem;

public final class FocusPropertiesHandler implements Function1 {
    public final int switch_field;
    public final Object target;

    public FocusPropertiesHandler(Object obj, int i) {
        this.switch_field = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switch_field) {
            case 0:
                FocusConfig focusProperties = (FocusConfig) obj;
                NullChecks.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // The updater is built with the target as ContentModifier and the variant number
                // 1.
                focusProperties.addHandler(new PickupStateUpdater((ContentModifier) this.target, 1));
                return Unit.INSTANCE;
            case 1:
                StateItem it = (StateItem) obj;
                NullChecks.checkNotNullParameter(it, "it");
                ((MessageItemWrapper) this.target).value = it;
                return Unit.INSTANCE;
            default:
                ((EditPrebookingViewModel) this.target).setLoading(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
