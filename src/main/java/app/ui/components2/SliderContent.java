/*
 * Stores the arguments of one ItemRendererKt.ModelCard call, including a Function3 and a float
 * array, and repeats that call when invoked with a Composer, returning Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.paymentmethodlist.PaymentMethodItemModel;

public final class SliderContent
implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final PaymentMethodItemModel state;
    public final kotlin.jvm.functions.Function3 onValueChange;
    public final float title;
    public final boolean content;
    /**
     * Holds the SimpleCellColors argument, which reaches ModelCard in the sixth position.
     */
    public final SimpleCellColors onClick;
    /**
     * A float array, passed to ModelCard right after onClick and stored by reference.
     */
    public final float[] changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    public SliderContent(Modifier modifier, PaymentMethodItemModel paymentMethodItemModel, kotlin.jvm.functions.Function3 onValueChange, float title, boolean content, SimpleCellColors simpleCellColors, float[] changed, int changed1, int changed2, int changed3) {
        this.modifier = modifier;
        this.state = paymentMethodItemModel;
        this.onValueChange = onValueChange;
        this.title = title;
        this.content = content;
        this.onClick = simpleCellColors;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // changed2 with bit 0 forced on (20 becomes 21) goes through Fb.O0_2.d. changed1 stays an
        // ordinary argument before the composer, and changed3 comes last, as stored.
        int flags = Fb.O0_2.d(this.changed2 | 1);
        int changed1 = this.changed1;
        int changed3 = this.changed3;
        ItemRendererKt.ModelCard(this.modifier, this.state, this.onValueChange, this.title, this.content, this.onClick, this.changed, changed1, composer, flags, changed3);
        return kotlin.Unit.INSTANCE;
    }
}
