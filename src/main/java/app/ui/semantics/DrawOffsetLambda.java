/*
 * Handles a pointer drag by moving the controller's active reaction by the drag amount and
 * publishing the new overlay state. The new reaction is built with a time of 0.
 */
package app.ui.semantics;

import input.PointerChange;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import geometry.PackedOffset;

public final class DrawOffsetLambda implements Function2 {
    public final ReactionController holder;

    public DrawOffsetLambda(ReactionController reactionController) {
        this.holder = reactionController;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PointerChange change = (PointerChange)obj;
        long offset = ((PackedOffset)obj2).packedValue;
        ReactionController controller = this.holder;
        ReactionState reactionState = controller.getState().activeReaction;
        // With no active reaction the state is left untouched. The pointer change is still
        // consumed below either way, so the drag never reaches other handlers.
        if (reactionState != null) {
            ReactionOverlayState current = controller.getState();
            ReactionState receiver = controller.getState().activeReaction;
            ReactionOverlayState reactionOverlayState = ReactionOverlayState.copy(current, null, receiver == null ? null : new ReactionState(PackedOffset.plus(reactionState.position, offset), 0L), 0.0f, 0L, 0.0f, 29);
            controller.state.setValue(reactionOverlayState);
        }
        change.consume();
        return Unit.INSTANCE;
    }
}
