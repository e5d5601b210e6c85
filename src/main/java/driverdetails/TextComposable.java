/*
 * Restart callback that renders a text line again with its stored text and modifier each time it
 * is invoked.
 */
package driverdetails;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TextComposable implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int changedExtra;

    /**
     * The arguments come in the order changed, changedExtra, modifier, text, which differs from
     * the field order.
     */
    public TextComposable(int changed, int changedExtra, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The header is the source-form TextLine (a title with a default modifier, hence two masks).
        PaymentMethodScreens.TextLine(this.text, this.modifier);
        return Unit.INSTANCE;
    }
}
