/*
 * Restart lambda for the emoji reaction bar. Each invocation renders
 * EmojiReactionsKt.EmojiReactionsBar with the captured modifier, reaction list and color.
 */
package app.chat.message;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class ListComposable implements Function2 {

    public final Modifier modifier;

    /**
     * The list is stored by reference, so changes made to that same ArrayList before this lambda
     * runs appear in the rendered bar.
     */
    public final ArrayList reactions;

    public final long color;

    public final int changed;

    public ListComposable(Modifier modifier, ArrayList reactions, long color, int changed) {
        this.modifier = modifier;
        this.reactions = reactions;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        ArrayList reactions = this.reactions;
        long color = this.color;
        EmojiReactionsKt.EmojiReactionsBar(this.modifier, reactions, color);
        return Unit.INSTANCE;
    }
}
