/*
 * Acts as one Function2 that renders either EditAsapBookingScreenKt.EditAsapBookingScreen or
 * ComposableWrapper.Render. The choice is set by classId, which each constructor fixes: the
 * view-model constructor sets 0 and the int-first constructor sets 1. $content holds the view
 * model or the string to match, and invoke casts it back in the matching branch, so the two must
 * never be mixed.
 */
package app.booking.compose;

import app.di.modules.ComposeUtils;

import app.ui.wrappers.ComposableWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposableLambda implements Function2 {
    public final Object $content;
    public final int $$default;
    // 0: edit booking screen, otherwise: titled wrapper
    public final int classId;
    public final Function0 $footer;
    public final Modifier $title;

    public SwitchableComposableLambda(EditAsapBookingViewModel editAsapBookingViewModel, Modifier modifier, Function0 function0, int flags) {
        this.classId = 0;
        this.$content = editAsapBookingViewModel;
        this.$title = modifier;
        this.$footer = function0;
        this.$$default = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int classId = this.classId;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (classId) {
            case 0:
                // Bit 0 is set on the flags before ComposeUtils.updateChangedFlags, so 0 becomes
                // 1. The result goes to the screen together with the composer.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$default | 1);
                EditAsapBookingViewModel viewModel = (EditAsapBookingViewModel) this.$content;
                Modifier modifier = (Modifier) this.$title;
                Function0 onDone = (Function0) this.$footer;
                EditAsapBookingScreenKt.EditAsapBookingScreen(viewModel, modifier, onDone, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int flags = this.$$default;
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(flags | 1);
                Function0 onBack = (Function0) this.$footer;
                // Render takes the flags and composer first, then the modifier, the string from
                // $content and the callback.
                ComposableWrapper.Render(updateChangedFlags2, composer, this.$title, (String) this.$content, onBack);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order differs from the other constructor: flags come first, then the modifier, the
     * string and the callback.
     */
    public SwitchableComposableLambda(int flags, Modifier modifier, String str, Function0 function0) {
        this.classId = 1;
        this.$content = str;
        this.$footer = function0;
        this.$title = modifier;
        this.$$default = flags;
    }
}
