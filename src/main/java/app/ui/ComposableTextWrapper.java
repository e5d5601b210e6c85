/*
 * Renders a text composable as a Function2, and which one depends on the constructor used. The
 * String/Modifier/BannerStyle constructor selects variant 0, which calls IconTextRowKt.IconText.
 * The Modifier/String/String constructor selects variant 1, which calls LabelPairKt.showLabelPair.
 * In both cases the Integer argument is ignored.
 */
package app.ui;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.tip.ui.LabelPairKt;

public final class ComposableTextWrapper implements Function2 {
    // Selects which body invoke runs.
    public final int variant;
    public final Modifier modifier;
    public final String text;
    /**
     * Holds a BannerStyle for variant 0 or a second String for variant 1. The constructor chosen
     * keeps it in step with variant, so the casts in invoke match.
     */
    public final Object value;
    public final int flags;

    /**
     * This constructor fixes variant to 1. Its second String becomes value, which showLabelPair
     * receives as a label's pair.
     */
    public ComposableTextWrapper(Modifier modifier, String str, String str2, int i) {
        this.variant = 1;
        this.modifier = modifier;
        this.text = str;
        this.value = str2;
        this.flags = i;
    }

    /**
     * This constructor fixes variant to 0. Note that the String comes first here, before the
     * Modifier.
     */
    public ComposableTextWrapper(String str, Modifier modifier, BannerStyle function0, int i) {
        this.variant = 0;
        this.text = str;
        this.modifier = modifier;
        this.value = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        int i2 = this.variant;
        // The fields are read into locals once, and each branch casts them to the types its
        // composable expects.
        Object obj3 = this.value;
        String str = this.text;
        Object obj4 = this.modifier;
        switch (i2) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                IconTextRowKt.IconText(str, (Modifier) obj4, (BannerStyle) obj3);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = this.flags | 1;
                LabelPairKt.showLabelPair((Modifier) obj4, str, (String) obj3);
                return Unit.INSTANCE;
        }
    }
}
