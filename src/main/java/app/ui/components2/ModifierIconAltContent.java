/*
 * Replays AddressCardContent.SwipeToDeleteAddressCard for a stored modifier and flight-info model
 * when invoked with a Composer.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.booking.model.FlightInfoModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierIconAltContent implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final FlightInfoModel flightInfoModel;
    /**
     * Both values are stored as given, and invoke passes the modifier before the model, the order
     * the constructor takes them in.
     */
    public ModifierIconAltContent(Modifier modifier, FlightInfoModel flightInfoModel, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.flightInfoModel = flightInfoModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The card is a source-form composable: it takes no change or defaults flags.
        AddressCardContent.SwipeToDeleteAddressCard(this.modifier, this.flightInfoModel);
        return Unit.INSTANCE;
    }
}
