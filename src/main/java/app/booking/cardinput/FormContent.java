/*
 * Holds every argument of the card number dialog so the dialog can be drawn again later. The
 * constructor stores eleven UI values and two flag ints. invoke, called with a Composer and an
 * Integer, copies the values into locals, derives two flag values through O0_2.d, and calls
 * CardNumberDialogKt.CardNumberDialog with the eleven values in constructor order.
 */
package app.booking.cardinput;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class FormContent implements Function2 {
    public final Modifier modifier;
    public final boolean isEnabled;
    public final boolean isFocused;
    public final boolean isLoading;
    public final kotlin.jvm.functions.Function0 onSubmit;
    public final Function1 onTextChange;
    public final String text;
    public final String errorText;
    public final boolean isError;
    public final boolean isDismissible;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Two separate flag ints are kept, and invoke treats them differently: only changedFlags gets
     * its lowest bit forced on.
     */
    public final int changedFlags;
    public final int extraChangedFlags;

    public FormContent(Modifier modifier, boolean isEnabled, boolean isFocused, boolean isLoading, kotlin.jvm.functions.Function0 onSubmit, Function1 onTextChange, String text, String errorText, boolean isError, boolean isDismissible, kotlin.jvm.functions.Function0 onDismiss, int changedFlags, int extraChangedFlags) {
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isFocused = isFocused;
        this.isLoading = isLoading;
        this.onSubmit = onSubmit;
        this.onTextChange = onTextChange;
        this.text = text;
        this.errorText = errorText;
        this.isError = isError;
        this.isDismissible = isDismissible;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        boolean isEnabled = this.isEnabled;
        boolean isFocused = this.isFocused;
        boolean isLoading = this.isLoading;
        kotlin.jvm.functions.Function0 onSubmit = this.onSubmit;
        Function1 onTextChange = this.onTextChange;
        String text = this.text;
        String errorText = this.errorText;
        boolean isError = this.isError;
        boolean isDismissible = this.isDismissible;
        kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
        // If the first argument is not a Composer, this cast throws ClassCastException; a null
        // second argument makes the unboxing below throw.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = this.changedFlags;
        // OR-ing 1 sets the lowest bit before O0_2.d sees the value; for example, changedFlags 6
        // becomes 7, while 7 stays 7.
        int updatedFlags = O0_2.d(changed | 1);
        // The extra flags reach O0_2.d as stored, without the lowest bit forced.
        int updatedExtraFlags = O0_2.d(this.extraChangedFlags);
        // The parameters are positional, so this order must match the dialog's signature. Several
        // neighbours are booleans or callbacks, so swapping isError and isDismissible would still
        // compile but would show the wrong state.
        CardNumberDialogKt.CardNumberDialog(modifier, isEnabled, isFocused, isLoading, onSubmit, onTextChange, text, errorText, isError, isDismissible, onDismiss);
        // The call is made for its effect, so the same Unit.INSTANCE value is always returned.
        return Unit.INSTANCE;
    }
}
