/*
 * Draw-behind callback that splits a length taken from the draw size into one equal slot per
 * captured address segment, draws a marker at each slot centre, then joins each neighbouring pair
 * with a line. The first loop computes and records every centre. The second loop walks those
 * centres, keeps the previous segment and centre as a pair, and picks a solid or a dashed
 * connector depending on whether both segments report an address as set. Every marker and line
 * uses the captured color.
 */
package app.ui.components2;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.Iterator;

import app.coupon.model.AddressInputFieldModel;
import app.theme.Dimens;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SegmentConnectorDrawer implements Function1 {
    public final ArrayList segments;
    public final long color;

    public SegmentConnectorDrawer(ArrayList segments, long color) {
        float baseDimen = Dimens.BaseDimen.a;
        float baseDimenCopy = Dimens.BaseDimen.a;
        this.segments = segments;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        v0.d_2 drawScope = (v0.d_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        float spacing = Dimens.Dimen16Second.a;
        ArrayList segments = this.segments;
        // The spacings between slots are subtracted before dividing. With 3 segments, a length of
        // 300 and drawScope.H0(spacing) of 30: size = (300 − 30·2) / 3 = 80. An empty list divides
        // by zero and gives a non-finite float, but neither loop runs, so nothing is drawn.
        float size = (s0.g_2.b(drawScope.c()) - (drawScope.H0(spacing) * (segments.size() - 1))) / segments.size();
        float halfSize = size / 2.0F;
        ArrayList centers = new ArrayList<>();
        Iterator iterator = segments.iterator();
        int index = 0;
        long color = this.color;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // Only reachable if the counter wraps past Integer.MAX_VALUE; the overflow is reported
            // instead of a negative index being used.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            AddressInputFieldModel segment = (AddressInputFieldModel) next;
            float position = index;
            float offsetY = drawScope.H0(spacing) * position + position * size;
            // Continuing the example, the centres fall at 40, 30 + 80 + 40 = 150 and 60 + 160 + 40
            // = 260. The other coordinate is half of s0.g_2.d of the draw size for every marker.
            long center = s0.d_2.a(s0.g_2.d(drawScope.c()) / 2.0F, halfSize + offsetY);
            // The first and last segment get a filled dot, the ones between a ring.
            if (index != 0 && index != segments.size() - 1) {
                v0.h_2 stroke = new v0.h_2(drawScope.H0(2.0F), 0.0F, 0, 0, 30);
                v0.d_2.f0(drawScope, color, drawScope.H0(4), center, stroke, 104);
            } else {
                v0.d_2.f0(drawScope, color, 0.0F, center, null, 122);
            }
            centers.add(new s0.c_2(center));
            index = nextIndex;
        }
        int connectorIndex = 0;
        Pair pair = null;
        // centres holds one entry per segment in the same order, so connectorIndex addresses both
        // lists. A single segment gets a marker but no connector, because pair is still null on
        // its only pass.
        for (Object next : centers) {
            int nextIndex = connectorIndex + 1;
            if (connectorIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            long current = ((s0.c_2) next).a;
            if (pair != null) {
                boolean previousSet = ((AddressInputFieldModel) pair.getFirst()).isAddressSet();
                float gap = Dimens.Dimen10Alias.a;
                Object previousCenter = pair.getSecond();
                // Solid line between two set addresses, dashed line otherwise.
                if (previousSet && ((AddressInputFieldModel) segments.get(connectorIndex)).isAddressSet()) {
                    long start = ((s0.c_2) previousCenter).a;
                    float startY = s0.c_2.e(start);
                    // Each end point is moved half of the converted gap toward the other, leaving
                    // room around both markers. With centres at 150 and 260 and a gap of 20, the
                    // line runs from 160 to 250.
                    P.b_2.d(drawScope, color, s0.c_2.a(0.0F, drawScope.H0(gap) / 2.0F + startY, 1, start),
                            s0.c_2.a(0.0F, s0.c_2.e(current) - drawScope.H0(gap) / 2.0F, 1, current), drawScope.H0((float) 1.5));
                } else {
                    long start = ((s0.c_2) previousCenter).a;
                    float startY = s0.c_2.e(start);
                    // The Android DashPathEffect draws 10 pixels on and 10 off along the line.
                    v0.d_2.F(drawScope, color, s0.c_2.a(0.0F, drawScope.H0(gap) / 2.0F + startY, 1, start),
                            s0.c_2.a(0.0F, s0.c_2.e(current) - drawScope.H0(gap) / 2.0F, 1, current), drawScope.H0((float) 1.5), 0,
                            new t0.E_2(new DashPathEffect(new float[]{10.0F, 10.0F}, 0.0F)), 464);
                }
            }
            // Remembers this segment and its centre for the connector to the next one.
            pair = new Pair<>(segments.get(connectorIndex), new s0.c_2(current));
            connectorIndex = nextIndex;
        }
        return kotlin.Unit.INSTANCE;
    }
}
