/*
 * Draw callback that takes the draw scope as its argument and strokes two circles, one in each
 * stored color, using the same radius, center and stroke style.
 */
package driverdetails;

import kotlin.Unit;

import app.theme.Dimens;

import kotlin.jvm.functions.Function1;

public final class DividerDrawer implements Function1 {
    public final long firstColor;
    public final long secondColor;

    public DividerDrawer(long firstColor, long secondColor) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        v0.d_2 drawScope = (v0.d_2) obj;
        float f = 2;
        // Strokes a circle of half the canvas width around the center, once per color.
        v0.d_2.f0(drawScope, this.firstColor, s0.g_2.d(drawScope.c()) / f, drawScope.e1(), new v0.h_2(drawScope.H0(Dimens.Dimen3Alias), 0.0f, 0, 0, 30), 104);
        // The radius, center and stroke arguments match the first call, so this stroke is painted
        // over the first one.
        v0.d_2.f0(drawScope, this.secondColor, s0.g_2.d(drawScope.c()) / f, drawScope.e1(), new v0.h_2(drawScope.H0(Dimens.Dimen3Alias), 0.0f, 0, 0, 30), 104);
        return Unit.INSTANCE;
    }
}
