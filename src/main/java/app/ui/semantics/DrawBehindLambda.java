/*
 * Draws the reaction overlay behind a composable. It reads the controller's current state, draws a
 * circle at every reaction position, including the active one if any, and then joins each pair of
 * reactions that lie close enough with a line. Lines grow thinner as the distance between a pair
 * grows. The distance limit scales with the drawing area's diagonal, so the same radiusFactor
 * behaves alike on any size.
 */
package app.ui.semantics;

import kotlin.Unit;

import collections.CollectionUtils2;

import drawing.DrawingScope;

import geometry.PackedOffset;
import geometry.SizeMath;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class DrawBehindLambda implements Function1 {
    public final float falloff;
    public final ReactionController holder;
    public final long offset;
    public final float radiusFactor;
    public final float strokeWidth;

    public DrawBehindLambda(ReactionController reactionController, float f, long j, float f2, float f3) {
        this.holder = reactionController;
        this.radiusFactor = f;
        this.offset = j;
        this.strokeWidth = f2;
        this.falloff = f3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawingScope drawScope = (DrawingScope)obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        ReactionOverlayState reactionOverlayState = this.holder.getState();
        // The active reaction is appended after the stored ones. When it is null, that trailing
        // null entry is removed, so the loops below see only real reactions.
        ArrayList<ReactionState> list = CollectionUtils2.toMutableList(CollectionUtils2.plus((Collection) reactionOverlayState.reactions, reactionOverlayState.activeReaction));
        if (reactionOverlayState.activeReaction == null) {
            list.remove(list.size() - 1);
        }
        for (ReactionState reactionState : list) {
            DrawingScope.drawCircle(drawScope, this.offset, this.strokeWidth, reactionState.position, null, 120);
        }
        // The limit is the diagonal times radiusFactor. For example, a 300 by 400 area has a
        // diagonal of 500, and a radiusFactor of 0.2 gives a limit of 100.
        float f = (float) Math.sqrt((float) Math.pow(SizeMath.getWidth(drawScope.getSize()), 2) + (float) Math.pow(SizeMath.getHeight(drawScope.getSize()), 2));
        float f2 = this.radiusFactor * f;
        int size = list.size();
        // Starting the inner index at i + 1 visits each unordered pair once and never pairs a
        // reaction with itself.
        for (int i = 0; i < size; i++) {
            int size2 = list.size();
            for (int i3 = i + 1; i3 < size2; i3++) {
                ReactionState reactionState2 = list.get(i);
                ReactionState reactionState3 = list.get(i3);
                Intrinsics.checkNotNullParameter(reactionState2, "first");
                Intrinsics.checkNotNullParameter(reactionState3, "second");
                float f3 = PackedOffset.getDistance(PackedOffset.minus(reactionState2.position, reactionState3.position));
                // connect reactions that are close enough; closer ones get thicker lines
                if (f3 <= f2) {
                    // The width falls linearly from falloff at distance zero to zero at the limit,
                    // and 0.5 is then added. With a limit of 100, a distance of 40 and falloff 3,
                    // the width is 60 × 3 / 100 = 1.8, which becomes 2.3.
                    float f4 = ((f2 - f3) * this.falloff) / f2;
                    DrawingScope.drawLine(drawScope, this.offset, reactionState2.position, reactionState3.position, f4 + 0.5f, 0, null, 496);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
