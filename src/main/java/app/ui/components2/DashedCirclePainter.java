/*
 * Draws a line down the middle of the canvas as a row of small stamped circles in one stored
 * color. invoke builds an 8-unit circle path in a cache obtained from PathCaches and wraps that
 * path in a PathDashPathEffect. It then hands the effect, with the line's end points and stroke
 * width, to CanvasScope.drawLineWithDefaults.
 */
package app.ui.components2;

import android.graphics.PathDashPathEffect;
import android.graphics.RectF;

import canvas.CanvasScope;
import drawing.PathCache;
import drawing.PathCaches;
import drawing.PathDirections;
import drawing.StrokeEffect;
import effect.PathStampStyles;
import geometry.PackedOffset;
import geometry.PackedOffsets;
import geometry.PackedSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.theme.Dimens;

public final class DashedCirclePainter implements Function1 {
    public final long color;
    public DashedCirclePainter(long color) {
        this.color = color;
    }

    // Draws a vertical line through the horizontal centre, stamped with small circles.
    @Override
    public final Object invoke(Object receiver) {
        CanvasScope canvasScope = (CanvasScope) receiver;
        // The receiver must be a non-null CanvasScope; a null receiver fails here, and the message
        // names the drawBehind receiver.
        Intrinsics.checkNotNullParameter(canvasScope, "$this$drawBehind");
        // Both ends share x = half the width. For a 200 by 80 size, start is (100, 0) and end is
        // (100, 80).
        long start = PackedOffsets.pack(PackedSize.width(canvasScope.size()) / 2, 0.0f);
        long end = PackedOffsets.pack(PackedSize.width(canvasScope.size()) / 2, PackedSize.height(canvasScope.size()));
        float strokeWidth = canvasScope.toPx(Dimens.Dimen3Copy);
        PathCache pathCache = PathCaches.obtain();
        // A centre of (0, 4) and a radius of 4 give bounds of left -4, top 0, right 4 and bottom
        // 8, so the circle's top touches the path origin.
        long center = PackedOffsets.pack(0.0f, 4.0f);
        float left = PackedOffset.x(center) - 4.0f;
        float top = PackedOffset.y(center) - 4.0f;
        float right = PackedOffset.x(center) + 4.0f;
        float bottom = PackedOffset.y(center) + 4.0f;
        PathDirections.Direction direction = PathDirections.Direction.CounterClockwise;
        // The RectF is created only when the cache has none yet; after that, rect.set rewrites its
        // bounds.
        if (pathCache.rect == null) {
            pathCache.rect = new RectF();
        }
        RectF rect = pathCache.rect;
        Intrinsics.checkNotNull(rect);
        rect.set(left, top, right, bottom);
        RectF ovalRect = pathCache.rect;
        Intrinsics.checkNotNull(ovalRect);
        pathCache.path.addOval(ovalRect, PathCaches.toDirection(direction));
        // Stamps repeat every 12 units from phase 0, so the 8-unit circles leave 4-unit gaps. If
        // none of the three matches checks succeeds, the style falls back to TRANSLATE.
        StrokeEffect stampEffect = new StrokeEffect(new PathDashPathEffect(pathCache.path, 12.0f, 0.0f,
                PathStampStyles.matches(2) ? PathDashPathEffect.Style.MORPH
                : PathStampStyles.matches(1) ? PathDashPathEffect.Style.ROTATE
                : PathStampStyles.matches(0) ? PathDashPathEffect.Style.TRANSLATE : PathDashPathEffect.Style.TRANSLATE));
        // toPx converts Dimens.Dimen3Copy to pixels for the stroke width; the color, end points
        // and stamp effect come from the steps above.
        CanvasScope.drawLineWithDefaults(canvasScope, this.color, start, end, strokeWidth, 0, stampEffect, 464);
        return Unit.INSTANCE;
    }
}
