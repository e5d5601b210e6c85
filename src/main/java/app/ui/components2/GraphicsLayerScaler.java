package app.ui.components2;

import t0.P0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Scales the graphics layer up and fades alpha according to the captured scale factor.
public final class GraphicsLayerScaler implements Function1 {
    /**
     * Layer transform driven by $scale: for example, 0.25 gives scale 1.25 and alpha 0.75.
     */
    public final /* synthetic */ float $scale;

    public GraphicsLayerScaler(float scale) {
        this.$scale = scale;
    }

    @Override
    public final Object invoke(Object receiver) {
        P0_2 graphicsLayer = (P0_2) receiver;
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        float scaleNow = 1 + this.$scale;
        graphicsLayer.setScaleX(scaleNow);
        graphicsLayer.setScaleY(scaleNow);
        // Alpha is 1 minus $scale. That value is only within 0 to 1 when $scale is between 0 and
        // 1.
        graphicsLayer.setAlpha(1 - this.$scale);
        return Unit.INSTANCE;
    }
}
