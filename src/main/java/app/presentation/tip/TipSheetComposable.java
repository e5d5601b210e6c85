/*
 * Holds the trip screen's arguments and replays them into DalleLorTripScreen each time Compose
 * calls it with a composer and an Integer. The stored flags are not passed on.
 */
package app.presentation.tip;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * Captures the screen arguments so Compose can call DalleLorTripScreen again on recomposition with
 * the same inputs.
 */
public final class TipSheetComposable implements kotlin.jvm.functions.Function2 {

    public final int flags;
    public final DalleLorTripScreenState titleState;
    public final Function1 onTipChanged;
    public final String message;
    public final Function1 onError;
    public final kotlin.jvm.functions.Function0 onHelp;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function0 onDetails;
    public final kotlin.jvm.functions.Function0 onClose;

    /**
     * Constructor order differs from the field order; the invoke call uses this constructor order,
     * which must match DalleLorTripScreen's parameters.
     */
    public TipSheetComposable(DalleLorTripScreenState titleState, Function1 onTip, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDetails, kotlin.jvm.functions.Function0 onHelp, kotlin.jvm.functions.Function0 onClose, Function1 onError, String message, int flags) {
        this.titleState = titleState;
        this.onTipChanged = onTip;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onDetails = onDetails;
        this.onHelp = onHelp;
        this.onClose = onClose;
        this.onError = onError;
        this.message = message;
        this.flags = flags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object composerArg, java.lang.Object obj) {
        Composer composer = (Composer) composerArg;
        ((Integer) obj).getClass();
        // The composer argument is cast but not passed on, so the screen call takes only the
        // captured values.
        DalleLorTripScreenKtKt.DalleLorTripScreen(titleState, onTipChanged, onCancel, onConfirm, onDetails, onHelp, onClose, onError, message);
        return Unit.INSTANCE;
    }
}
