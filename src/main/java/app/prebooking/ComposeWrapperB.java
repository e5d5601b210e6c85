/*
 * Holds every argument of one EditPrebookingContent call so Compose can replay that call later as
 * a Function2. The constructor only stores nineteen content arguments plus two flag ints. invoke
 * reads them back and forwards them unchanged, so the content receives exactly what the original
 * caller supplied. Adding or reordering a content parameter means changing the field list, the
 * constructor and the forwarded call together.
 */
package app.prebooking;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.booking.model.FlightInfoModel;
import app.coupon.model.BannerModel;
import app.coupon.model.InputFieldModel;
import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.ToolbarModel;
import app.di.modules.ComposeUtils;
import app.parcel.PaymentMethod2;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ComposeWrapperB implements Function2 {
    public final Modifier modifier;
    public final Function0 onBack;
    /**
     * The three booleans share one type, so swapping two of them in the constructor call compiles
     * yet changes which state the screen shows.
     */
    public final boolean isLoading;
    public final boolean isEnabled;
    public final boolean showDialog;
    public final ToolbarModel toolbar;
    public final PaymentMethod2 paymentMethod;
    public final BannerModel bannerModel;
    /**
     * Reaches the content in its address-model position, under the local name addressModel.
     */
    public final InputFieldModel inputField;
    public final List suggestions;
    public final FlightInfoModel flightInfo;
    public final VehicleState reactionState;
    public final String label;
    public final ExtrasViewState extrasViewState;
    /**
     * primaryButton fills the content's save-button slot and secondaryButton its cancel-button
     * slot.
     */
    public final PrimaryButtonModel primaryButton;
    public final PrimaryButtonModel secondaryButton;
    public final Function1 onSelectPayment;
    public final Function1 onSelectExtras;
    public final Function1 onDismissExtras;
    /**
     * Compose bookkeeping bits of the original call; invoke passes changedFlags through
     * ComposeUtils.d with its lowest bit set, and passes defaultFlags through as is.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Arguments come in field order, which is the same order invoke forwards them in.
     */
    public ComposeWrapperB(Modifier modifier, Function0 onBack, boolean isLoading, boolean isEnabled, boolean showDialog, ToolbarModel toolbar, PaymentMethod2 paymentMethod, BannerModel bannerModel, InputFieldModel inputField, List suggestions, FlightInfoModel flightInfo, VehicleState reactionState, String label, ExtrasViewState extrasViewState, PrimaryButtonModel primaryButton, PrimaryButtonModel secondaryButton, Function1 onSelectPayment, Function1 onSelectExtras, Function1 onDismissExtras, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.onBack = onBack;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.showDialog = showDialog;
        this.toolbar = toolbar;
        this.paymentMethod = paymentMethod;
        this.bannerModel = bannerModel;
        this.inputField = inputField;
        this.suggestions = suggestions;
        this.flightInfo = flightInfo;
        this.reactionState = reactionState;
        this.label = label;
        this.extrasViewState = extrasViewState;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.onSelectPayment = onSelectPayment;
        this.onSelectExtras = onSelectExtras;
        this.onDismissExtras = onDismissExtras;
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
        Function0 onBack = this.onBack;
        boolean isLoading = this.isLoading;
        boolean isEnabled = this.isEnabled;
        boolean showDialog = this.showDialog;
        ToolbarModel toolbar = this.toolbar;
        PaymentMethod2 paymentMethod = this.paymentMethod;
        BannerModel bannerModel = this.bannerModel;
        InputFieldModel addressModel = this.inputField;
        List suggestions = this.suggestions;
        FlightInfoModel flightInfo = this.flightInfo;
        VehicleState reactionState = this.reactionState;
        String label = this.label;
        ExtrasViewState extrasViewState = this.extrasViewState;
        PrimaryButtonModel saveButton = this.primaryButton;
        PrimaryButtonModel cancelButton = this.secondaryButton;
        Function1 onSelectPayment = this.onSelectPayment;
        Function1 onSelectExtras = this.onSelectExtras;
        Function1 onDismissExtras = this.onDismissExtras;
        // Binding is purely positional: the locals only rename fields, so this argument order
        // decides which value reaches which content parameter.
        EditPrebookingKtKt.EditPrebookingContent(outerMod, onBack, isLoading, isEnabled, showDialog, toolbar, paymentMethod, bannerModel, addressModel, suggestions, flightInfo, reactionState, label, extrasViewState, saveButton, cancelButton, onSelectPayment, onSelectExtras, onDismissExtras);
        return Unit.INSTANCE;
    }
}
