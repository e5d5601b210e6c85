/*
 * Replays TextBlocks.Title with the title captured at construction, taking the Composer from the
 * first invoke argument and the change mask with bit 0 forced on through updateFlags.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;

public final class StringForwarder implements Function2 {

    public final String title;
    public final int changed;

    public StringForwarder(String str, int i) {
        this.title = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        TextBlocks.Title(this.title, composer, ComposeUtils.updateFlags(this.changed | 1));
        return Done.INSTANCE;
    }
}
