/*
 * Holds the text, icon model, U0.b_2 value and button model for one tooltip content call. Each
 * time Compose invokes it with a composer, it replays TooltipContent with those same values and
 * returns Unit.
 */
package app.tooltip;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.coupon.model.PrimaryButtonModel;

import kotlin.jvm.functions.Function2;

import app.coupon.cell.IconModel;


public final class PaymentContentWithArgsLambda implements Function2 {

    public final String text;

    public final IconModel config;

    public final U0.b_2 painter;

    public final PrimaryButtonModel mode;

    public final int changedFlags;

    public PaymentContentWithArgsLambda(String str, IconModel iconModel, U0.b_2 annotatedText, PrimaryButtonModel primaryButtonModel, int i) {
        this.text = str;
        this.config = iconModel;
        this.painter = annotatedText;
        this.mode = primaryButtonModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The saved flags get their lowest bit set before passing through markChanged, so 4
        // becomes 5 and 5 stays 5. The fields are final, so every replay passes identical
        // arguments and only the composer changes.
        int changed = ComposeUtils.markChanged(this.changedFlags | 1);
        TooltipScreenKt.TooltipContent(text, config, painter, mode, composer, changed);
        return Unit.INSTANCE;
    }
}
