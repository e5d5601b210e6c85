/*
 * Takes a packed c_2 offset and may shift it past the first matching rect in the current D_2's f
 * list. It then passes a page index derived from the offset to onPageChange. pageState is read
 * twice: if it is null on the first read no shift happens, and if it is null on the second no
 * callback is made.
 */
package app.ui.callbacks;

import kotlin.Unit;

import U0.D_2;

import Uk.x_2;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import s0.c_2;
import s0.d_2;
import s0.e_2;

public final class ScrollPageTracker implements Function1 {
    public final MutableState pageState;
    public final Function1 onPageChange;

    public ScrollPageTracker(MutableState pageState, Function1 onPageChange) {
        this.pageState = pageState;
        this.onPageChange = onPageChange;
    }

    @Override
    public final Object invoke(Object offset) {
        long offsetPacked = ((c_2) offset).a;
        D_2 text = (D_2) pageState.getValue();

        if (text != null) {
            ArrayList rects = text.f;
            if (rects != null) {
                Iterator iterator = x_2.L(rects).iterator();
                // Moves the offset just past the right edge of the rect whose horizontal span contains it
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    e_2 rect = (e_2) iterator.next();
                    // Both comparisons are strict, so an offset exactly on a rect edge is left
                    // unchanged. For example, if c_2.d gives 40 and 80 at the rect ends and 50 for
                    // the offset, the offset becomes the rect's end point and 80.1 is passed to
                    // c_2.a. The loop stops at this first match.
                    if (c_2.d(offsetPacked) > c_2.d(d_2.a(rect.a, rect.b))) {
                        if (c_2.d(offsetPacked) < c_2.d(d_2.a(rect.c, rect.b))) {
                            offsetPacked = d_2.a(rect.c, rect.b);
                            long packedValue = offsetPacked;
                            offsetPacked = c_2.a(
                                c_2.d(packedValue) + 0.1f,
                                0.0f,
                                2,
                                packedValue
                            );
                            break;
                        }
                    }
                }
            }
        }

        long finalOffsetPacked = offsetPacked;
        D_2 layoutResult = (D_2) pageState.getValue();
        if (layoutResult != null) {
            // The index passed on is one less than e's result, so if e returns 3, onPageChange
            // receives 2.
            int pageIndex = layoutResult.b.e(finalOffsetPacked) - 1;
            onPageChange.invoke(pageIndex);
        }
        return Unit.INSTANCE;
    }
}
