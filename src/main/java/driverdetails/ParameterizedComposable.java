/*
 * Restart callback holding a modifier and a content function. invoke runs one of two composables,
 * chosen by kind: a secondary text button that uses content as its click action, or a wave
 * animation that wraps content.
 */
package driverdetails;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components2.WaveAnimationKtKt;

public final class ParameterizedComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.Function content;
    public final Modifier modifier;
    public final int changed;

    public ParameterizedComposable(Modifier modifier, kotlin.Function content, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int d = O0_2.d(this.changed | 1);
        switch (this.kind) {
            case 0:
                // For kind 0, content must be a Function0; otherwise the cast throws
                // ClassCastException.
                PaymentMethodScreens.SecondaryTextButton(this.modifier, (kotlin.jvm.functions.Function0) this.content);
                return Unit.INSTANCE;
            default:
                // For any other kind, content must be an h0.a_2. It is invoked inside the
                // animation lambda with the composer from obj and 0.
                h0.a_2 content = (h0.a_2) this.content;
                WaveAnimationKtKt.WaveAnimation(this.modifier, () -> {
                    content.invoke((Composer) obj, 0);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
        }
    }
}
