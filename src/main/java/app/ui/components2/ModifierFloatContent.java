/*
 * Replays a WidgetsKt.RenderMedia call for a stored modifier, an image model, a t0.Y_2 value and a
 * size when invoked with a Composer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.ImageModel;

public final class ModifierFloatContent implements Function2 {
    /**
     * This value arrives already wrapped and is passed as is, unlike size, which is stored as a
     * raw float.
     */
    public final t0.Y_2 checkedData;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;
    public final ImageModel imageModel;
    public final Modifier modifier;
    public ModifierFloatContent(Modifier modifier, ImageModel imageModel, t0.Y_2 checkedData, float size, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.imageModel = imageModel;
        this.checkedData = checkedData;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Only size is wrapped here, into a new g1.e_2 on each invoke.
        WidgetsKt.RenderMedia(this.modifier, this.imageModel, this.checkedData, new g1.e_2(this.size));
        return Unit.INSTANCE;
    }
}
