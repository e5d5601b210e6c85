/*
 * Handles drags for a row whose offset is kept in offsetState and whose open flag is kept in
 * openState. Each drag adds draggableState.y(deltaX) to the offset. The offset is then clamped and
 * snapped so it settles at 0 when closed or at -anchorOffset when open.
 */
package app.favourites.ui;

import g1.b_2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class SwipeDragLambda implements kotlin.jvm.functions.Function2 {
    public final MutableState offsetState;
    /**
     * The open position is -anchorOffset. With 100, an open row rests at -100; at -85 it stays
     * open, and at -75, which is above -80, it snaps to 0 and closes.
     */
    public final float anchorOffset;
    public final b_2 draggableState;
    public final boolean dragEnabled;
    public final MutableState openState;

    public SwipeDragLambda(boolean dragEnabled, b_2 draggableState, float anchorOffset, MutableState offsetState, MutableState openState) {
        this.dragEnabled = dragEnabled;
        this.draggableState = draggableState;
        this.anchorOffset = anchorOffset;
        this.offsetState = offsetState;
        this.openState = openState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.ui.input.pointer.PointerInputChange dragScope = (androidx.compose.ui.input.pointer.PointerInputChange) object;
        float deltaX = (Float) object2;
        if (dragEnabled) {
            FavouriteListKt.setSize(FavouriteListKt.getSize(offsetState) + draggableState.y(deltaX), offsetState);
            // The offset never goes past the closed position
            float f = 0;
            if (Float.compare(FavouriteListKt.getSize(offsetState), f) > 0) {
                FavouriteListKt.setSize(f, offsetState);
            }
            // Snap open once dragged beyond the threshold
            if (!FavouriteListKt.getIsAdded(openState) && Float.compare(FavouriteListKt.getSize(offsetState), -FavouriteListKt.padding) < 0) {
                // Opening always lands exactly on -anchorOffset, which is never above
                // -anchorOffset + 20, so the close check below cannot undo it in the same call.
                FavouriteListKt.setSize(-anchorOffset, offsetState);
                openState.setValue(true);
            }
            if (FavouriteListKt.getIsAdded(openState) && Float.compare(FavouriteListKt.getSize(offsetState), -anchorOffset) < 0) {
                FavouriteListKt.setSize(-anchorOffset, offsetState);
            }
            // Snap closed when dragged back towards the start
            if (FavouriteListKt.getIsAdded(openState) && Float.compare(FavouriteListKt.getSize(offsetState), -anchorOffset + 20) > 0) {
                FavouriteListKt.setSize(f, offsetState);
                openState.setValue(false);
            }
        } else {
            // With dragging disabled, each event resets the offset to 0 but leaves openState
            // unchanged.
            FavouriteListKt.setSize(0, offsetState);
        }
        return Unit.INSTANCE;
    }
}
