/*
 * Computes a new Q.t_2 value from a Z_2 request, using A_2 helpers to place handles and A.l_2
 * helpers to pick offsets in the text. With no previous value in request.b, it builds one from
 * scratch via A_2.a. Otherwise it recomputes only the handle chosen by request.a, and if that
 * handle changed it builds a new value. When needsAdjust is set, it replaces that same handle once
 * more with one at an A.l_2 offset. A static helper feeds a key and flags to a runtime composer
 * and returns its h() result.
 */
package app.booking.compose;

import Q.A_2;
import Q.Z_2;
import Q.x_2$a_2$b;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TextFieldSelectionUpdater implements Q.x_2 {
    /**
     * Calls U with the key and then K with the flags, in that order, and returns h(). The composer
     * is touched only through these three calls.
     */
    public static Object rememberKeyed(androidx.compose.runtime.a_2 composer, boolean key, int flags) {
        composer.U(key);
        composer.K(flags);
        return composer.h();
    }

    @Override
    public Q.t_2 a(Z_2 request) {
        Q.t_2 selectionState = request.b;
        if (selectionState == null) {
            // With no earlier value, the result comes entirely from A_2.a with x_2$a_2$b.a and
            // skips the adjustment below.
            selectionState = A_2.a(request, x_2$a_2$b.a);
        } else {
            Q.s_2 layout = request.c;
            boolean isStart = request.a;
            // ends up holding the dragged handle as it was before this update
            Q.t_2.a_2 oldHandle = selectionState.b;
            Q.t_2.a_2 startHandle = selectionState.a;
            Q.t_2.a_2 handleAnchor;
            Q.t_2.a_2 endHandle;
            // In the start branch the locals rotate: endHandle keeps the old end, oldHandle takes
            // the old start and startHandle the new one. In the end branch only endHandle takes
            // the new value.
            if (isStart) {
                handleAnchor = A_2.b(request, layout, startHandle);
                endHandle = oldHandle;
                oldHandle = startHandle;
                startHandle = handleAnchor;
            } else {
                handleAnchor = A_2.b(request, layout, oldHandle);
                endHandle = handleAnchor;
            }
            // If the recomputed handle equals the old one, the earlier selection is returned
            // unchanged.
            if (!Intrinsics.areEqual(handleAnchor, oldHandle)) {
                // && binds tighter than ||, so CROSSED alone is enough. COLLAPSED also counts when
                // the start's b exceeds the end's b, for example 7 against 3.
                boolean crossed = request.a() == Q.n_2.CROSSED || request.a() == Q.n_2.COLLAPSED && startHandle.b > endHandle.b;
                selectionState = new Q.t_2(startHandle, endHandle, crossed);
                boolean previousCrossed = false;
                Q.s_2 layout2 = request.c;
                Q.t_2.a_2 start = selectionState.a;
                long startId = start.c;
                Q.t_2.a_2 end = selectionState.b;
                // 1 when the selection is collapsed or spans the whole text
                int needsAdjust;
                // With the same c on both ends, the selection needs adjusting only if both b
                // values match, for example 4 and 4. With different c, it needs adjusting only if
                // the earlier end (the start, or the end when crossed) has b 0 and the other end's
                // b equals the text length.
                if (startId == end.c) {
                    if (start.b == end.b) {
                        needsAdjust = 1;
                    } else {
                        needsAdjust = 0;
                    }
                } else {
                    boolean isCrossed = selectionState.c;
                    if ((isCrossed ? start : end).b == 0) {
                        Q.t_2.a_2 other = isCrossed ? end : start;
                        if (layout2.d_4.a.a.i.length() == other.b) {
                            new Ref.BooleanRef().element = true;
                            needsAdjust = 1;
                        } else {
                            needsAdjust = 0;
                        }
                    } else {
                        needsAdjust = 0;
                    }
                }
                if (needsAdjust != 0) {
                    String text = layout2.d_4.a.a.i;
                    Q.t_2 previous = request.b;
                    // Nothing is adjusted when there was no previous value or the text is empty.
                    if (previous != null && text.length() != 0) {
                        String value = layout2.d_4.a.a.i;
                        int length = value.length();
                        boolean isStartHandle = request.a;
                        int offset = layout2.a;
                        // Offset 0 takes A.l_2.d(0, value), and an offset equal to the length
                        // takes A.l_2.e(length, value); for a 10-character text, offset 10 uses
                        // A.l_2.e(10, value). Each case fixes the third argument passed to
                        // Q.t_2.a.
                        if (offset == 0) {
                            int nextBoundary = A.l_2.d(0, value);
                            // The start-handle call passes a new start, a null end and 2. The
                            // end-handle call passes a null start, a new end and 1.
                            selectionState = isStartHandle ? Q.t_2.a(selectionState, A_2.d(selectionState.a, layout2, nextBoundary), null, true, 2)
                                    : Q.t_2.a(selectionState, null, A_2.d(selectionState.b, layout2, nextBoundary), false, 1);
                        } else if (offset == length) {
                            int previousBoundary = A.l_2.e(length, value);
                            selectionState = isStartHandle ? Q.t_2.a(selectionState, A_2.d(selectionState.a, layout2, previousBoundary), null, false, 2)
                                    : Q.t_2.a(selectionState, null, A_2.d(selectionState.b, layout2, previousBoundary), true, 1);
                        } else {
                            // previous is already known to be non-null here, so previousCrossed
                            // simply copies its c flag.
                            if (previous != null && previous.c) {
                                previousCrossed = true;
                            }
                            int boundary;
                            // XOR picks A.l_2.e when exactly one of isStartHandle and
                            // previousCrossed is true, for example a start handle on a non-crossed
                            // earlier value. Otherwise A.l_2.d is used.
                            if (isStartHandle ^ previousCrossed) {
                                boundary = A.l_2.e(offset, value);
                            } else {
                                boundary = A.l_2.d(offset, value);
                            }
                            selectionState = isStartHandle ? Q.t_2.a(selectionState, A_2.d(selectionState.a, layout2, boundary), null, previousCrossed, 2)
                                    : Q.t_2.a(selectionState, null, A_2.d(selectionState.b, layout2, boundary), previousCrossed, 1);
                        }
                    }
                }
            }
        }
        return selectionState;
    }
}
