/*
 * Composes one of two composables again, and the constructor used fixes which one. The
 * ContentState constructor sets code 0, which renders ReactionController.render, and the other
 * constructor sets code 1, which renders ActionRow.show. Field target serves both forms: it holds
 * the ContentState in one and the second Function0 in the other.
 */
package app.payment.compose;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import rows.ActionRow;

import kotlin.Unit;

public final class ComposeCallbackAdapter implements Function2 {
    public final int action;
    public final Object target;
    public final String text;
    public final Function0 onClick;
    public final int changed;

    public ComposeCallbackAdapter(ContentState contentState, String text, Function0 onClick, int changed) {
        this.action = 0;
        this.target = contentState;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * The third argument, not the second, is stored in target and becomes the third argument of
     * ActionRow.show.
     */
    public ComposeCallbackAdapter(String text, Function0 onClick, Function0 secondAction, int changed) {
        this.action = 1;
        this.text = text;
        this.onClick = onClick;
        this.target = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).intValue();
        switch (this.action) {
            case 0:
                // Both branches derive their flags the same way, by setting bit 1 on the stored
                // bits: changed 4 becomes 5.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ReactionController.render((ContentState) this.target, this.text, this.onClick, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                ActionRow.show(this.text, this.onClick, (Function0) this.target, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
