/*
 * Rebuilds the reaction list when the laid-out size changes. It compares the new packed size with
 * the one stored in the overlay state. On a change, it makes a fresh list of idle reactions whose
 * count grows with area and density, then stores the list together with the new size. The state is
 * written to the controller on every call.
 */
package app.ui.semantics;

import kotlin.Unit;

import kotlin.collections.IntIterator;
import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;

import math.MathUtils;

import ranges.NumberProgression;
import ranges.NumberRange;
import ranges.ProgressionIterator;

import sizes.PackedSize;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class SizeChangedLambda implements Function1 {
    public final float density;
    public final ReactionController holder;

    public SizeChangedLambda(ReactionController reactionController, float f) {
        this.holder = reactionController;
        this.density = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long j = ((PackedSize)obj).packedValue;
        ReactionController controller = this.holder;
        ReactionOverlayState overlayState = controller.getState();
        Intrinsics.checkNotNullParameter(overlayState, "$this$sizeChanged");
        if (!PackedSize.equalsValue(j, overlayState.size)) {
            // one reaction per 10000 square pixels, scaled by density
            NumberProgression range = new NumberRange(0, MathUtils.roundToInt((((int)(j >> 32)) * ((int)(j & 4294967295L))) / 10000 * this.density), 1);
            ArrayList destination = new ArrayList<>(ListUtils.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (((ProgressionIterator)iterator).hasMore) {
                ((IntIterator) iterator).nextInt();
                // Each idle reaction is created from the new size value; the loop index only
                // controls how many are made.
                destination.add(ReactionState.Idle.create(j));
            }
            overlayState = ReactionOverlayState.copy(overlayState, destination, null, 0.0f, j, 0.0f, 22);
        }
        // When the size is unchanged, the same state object is set again.
        controller.state.setValue(overlayState);
        return Unit.INSTANCE;
    }
}
