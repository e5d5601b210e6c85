/*
 * Composable content lambda that renders the tip chooser. It captures ten values at construction
 * and forwards them unchanged each time it is invoked with a Composer and an integer.
 */
package app.tip.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final List options;
    public final String footer;
    /**
     * Boxed, so a null amount is stored and forwarded as is.
     */
    public final Integer selectedAmount;
    public final String currencyCode;
    public final String helpText;
    public final Function1 onSelect;
    public final Function0 onDone;
    public final int flags;

    /**
     * Constructor parameters map to fields by position, and the fields go to TipChooser in the
     * same order. Five of them are Strings, so a swapped argument still compiles and reaches the
     * wrong TipChooser parameter.
     */
    public ListContent(Modifier modifier, String str, String str2, List list, String str3, Integer num, String str4, String str5, Function1 function1, Function0 function0, int i) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.options = list;
        this.footer = str3;
        this.selectedAmount = num;
        this.currencyCode = str4;
        this.helpText = str5;
        this.onSelect = function1;
        this.onDone = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TipSectionComposablesKt.TipChooser(this.modifier, this.title, this.subtitle, this.options, this.footer, this.selectedAmount, this.currencyCode, this.helpText, this.onSelect, this.onDone);
        return Unit.INSTANCE;
    }
}
