/*
 * No-argument callback that resets a Compose MutableState. Kind 0 clears it to the empty string,
 * and every other kind sets it to false.
 */
package app.favourite.confirm;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetStateAction implements Function0 {
    /**
     * Kind 1 and every other non-zero value take identical paths, so the state must hold text for
     * kind 0 and a Boolean otherwise.
     */
    public final int kind;
    public final MutableState state;

    public ResetStateAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
