/*
 * Holds four strings and change bits, and when invoked runs f_2.c with the strings in field order,
 * then the composer and the updated flags.
 */
package app.payment.compose;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MandateTextRenderer implements Function2 {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final int changed;

    /**
     * The change bits are the third constructor argument, between second and third, so callers
     * must not pass the four strings one after another.
     */
    public MandateTextRenderer(String first, String second, int changed, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).intValue();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.c(this.first, this.second, this.third, this.fourth, composer, flags);
        return Unit.INSTANCE;
    }
}
