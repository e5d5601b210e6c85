/*
 * Wraps the delivery order schedule section as a two-argument callback that redraws it with a
 * captured Modifier and schedule model.
 */
package app.deliveryorder;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposable implements Function2 {

    public final Modifier modifier;
    /**
     * Like modifier, set once in the constructor, so every call draws the section from the same
     * schedule snapshot.
     */
    public final DeliveryScheduleModel state;
    public final int flags;

    public ModifierComposable(Modifier modifier, DeliveryScheduleModel state, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The section is called again in source form, with the captured arguments.
        DeliveryOrderScreenKt.DeliveryOrderScheduleSection(this.modifier, this.state);
        return Unit.INSTANCE;
    }
}
