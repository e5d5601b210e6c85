package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coupon.model.InputFieldModel;

/**
 * Restart block for FormInputSectionLayout, using the captured modifier, field and content.
 */
public final class AlignedContentLambda implements kl.Function2 {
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
        // Bit 1 is forced on in the forwarded changed flags. This call takes no defaults mask.
        int flags = Fb.O0_2.d(this.changed | 1);
        FormInputFieldKt.FormInputSectionLayout(this.modifier, this.field, this.content, composer, flags);
        return Tk.Unit.a;
    }
}
