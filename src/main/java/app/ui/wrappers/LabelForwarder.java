/*
 * Replays FieldLabel.show with the text and modifier captured at construction, using the first
 * invoke argument as the Composer.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;

public final class LabelForwarder implements Function2 {

    public final String text;
    public final Modifier modifier;
    public final int changed;

    /**
     * Takes the mask first and the text last, matching the order FieldLabel.show expects, with the
     * Composer slotted in second at invoke time.
     */
    public LabelForwarder(int i, Modifier modifier, String str) {
        this.text = str;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        FieldLabel.show(ComposeUtils.updateFlags(this.changed | 1), composer, this.modifier, this.text);
        return Done.INSTANCE;
    }
}
