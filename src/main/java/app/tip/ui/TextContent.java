/*
 * Composable content lambda that renders text by kind. Kind 0 renders a thank-you message from two
 * Strings and a callback. Any other kind renders a row of three labeled texts from the two Strings
 * and a third String held in extra.
 */
package app.tip.ui;

import app.booking.historydetails.HistoryDetailsUi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final int kind;
    public final String text;
    public final String secondText;
    /**
     * Holds a Function0 for kind 0 and a String for other kinds. It is cast only inside invoke, so
     * a wrong value fails there.
     */
    public final Object extra;
    public final int flags;

    public TextContent(String str, String str2, Object extra, int i, int kind) {
        this.kind = kind;
        this.text = str;
        this.secondText = str2;
        this.extra = extra;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        switch (kind) {
            case 0:
                num.intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The source-form ThankYouMessage of TipSectionComposables.kt (no composer or flags).
                TipSectionComposablesKt.ThankYouMessage(this.text, this.secondText, (Function0) this.extra);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str = this.secondText;
                String str2 = (String) this.extra;
                // The details' row of three texts is the history details' showLabeledTexts (title, name, message).
                HistoryDetailsUi.showLabeledTexts(this.text, str, str2);
                return Unit.INSTANCE;
        }
    }
}
