/*
 * Captures a modifier, an input field model and a content function, and when invoked with a
 * Composer lays out FormInputFieldKt.FormInputSectionLayout around a block that runs that content.
 * The int argument is cast but not otherwise used.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coupon.model.InputFieldModel;

public final class AlignedContentLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final InputFieldModel field;
    public final h0.a_2 content;
    public final int changed;

    public AlignedContentLambda(Modifier modifier, InputFieldModel field, h0.a_2 content, int changed) {
        this.modifier = modifier;
        this.field = field;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The section layout is a source-form composable: it takes no change flags, and runs the
        // content in the same composer.
        FormInputFieldKt.FormInputSectionLayout(this.modifier, this.field, () -> {
            // The content receives the outer composer and 0 as its int argument, so this wrapper
            // hands it no flags of its own.
            this.content.invoke(composer, 0);
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
