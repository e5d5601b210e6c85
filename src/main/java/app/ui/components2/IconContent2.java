/*
 * Replays an AddressLines call for a stored modifier and flight-info model when invoked with a
 * Composer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.booking.model.FlightInfoModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent2 implements Function2 {
    public final FlightInfoModel flightInfoModel;
    public final int changedFlags;
    public final Modifier modifier;
    /**
     * The constructor takes the modifier first, although the model is declared first among the
     * fields; invoke follows the constructor order.
     */
    public IconContent2(Modifier modifier, FlightInfoModel flightInfoModel, int changedFlags) {
        this.modifier = modifier;
        this.flightInfoModel = flightInfoModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The lines are a source-form composable: they take no change flags.
        AddressCardContent.AddressLines(this.modifier, this.flightInfoModel);
        return Unit.INSTANCE;
    }
}
