/*
 * Stores the twelve arguments of one PrebookingFormSection call plus two Compose flag ints, so the
 * section can be run again later through a Function2 callback. invoke only reads the fields back
 * and forwards them, with no value changed on the way. The form therefore shows exactly what the
 * original caller passed.
 */
package app.prebooking;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.booking.model.FlightInfoModel;
import app.coupon.model.BannerModel;
import app.coupon.model.InputFieldModel;
import app.di.modules.ComposeUtils;
import app.parcel.PaymentMethod2;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PrebookingComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final PaymentMethod2 paymentMethod;
    public final BannerModel bannerModel;
    /**
     * Reaches the form section in its address-model position, under the local name addressModel.
     */
    public final InputFieldModel inputField;
    public final List suggestions;
    public final FlightInfoModel flightInfo;
    public final VehicleState reactionState;
    public final String label;
    public final ExtrasViewState extrasViewState;
    /**
     * The three callbacks share one raw type, so swapping two of them in the constructor or the
     * call compiles but mixes up select, dismiss and reset.
     */
    public final Function1 onExtrasSelected;
    public final Function1 onExtrasDialogDismiss;
    public final Function1 onExtrasReset;
    /**
     * Compose bookkeeping bits of the original call; invoke runs both through ComposeUtils.d, the
     * changed bits after their lowest bit is set.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameters follow the field order, which is also the order forwarded to the section.
     */
    public PrebookingComposableWrapper(Modifier modifier, PaymentMethod2 paymentMethod, BannerModel bannerModel, InputFieldModel inputField, List suggestions, FlightInfoModel flightInfo, VehicleState reactionState, String label, ExtrasViewState extrasViewState, Function1 onExtrasSelected, Function1 onExtrasDialogDismiss, Function1 onExtrasReset, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.paymentMethod = paymentMethod;
        this.bannerModel = bannerModel;
        this.inputField = inputField;
        this.suggestions = suggestions;
        this.flightInfo = flightInfo;
        this.reactionState = reactionState;
        this.label = label;
        this.extrasViewState = extrasViewState;
        this.onExtrasSelected = onExtrasSelected;
        this.onExtrasDialogDismiss = onExtrasDialogDismiss;
        this.onExtrasReset = onExtrasReset;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; the getClass call on it throws
        // otherwise.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposeUtils.d(this.changedFlags | 1);
        int changedDefault = ComposeUtils.d(this.defaultFlags);
        Modifier outerMod = this.modifier;
        PaymentMethod2 paymentMethod = this.paymentMethod;
        BannerModel bannerModel = this.bannerModel;
        InputFieldModel addressModel = this.inputField;
        List suggestions = this.suggestions;
        FlightInfoModel flightInfo = this.flightInfo;
        VehicleState reactionState = this.reactionState;
        String label = this.label;
        ExtrasViewState extrasViewState = this.extrasViewState;
        Function1 onExtrasSelected = this.onExtrasSelected;
        Function1 onExtrasDialogDismiss = this.onExtrasDialogDismiss;
        Function1 onExtrasReset = this.onExtrasReset;
        // Argument order must match the PrebookingFormSection signature exactly; the section is
        // called in source form, without the composer and flags.
        EditPrebookingKtKt.PrebookingFormSection(outerMod, paymentMethod, bannerModel, addressModel, suggestions, flightInfo, reactionState, label, extrasViewState, onExtrasSelected, onExtrasDialogDismiss, onExtrasReset);
        return Unit.INSTANCE;
    }
}
