package app.screens.caltarix;

import app.coupon.model.InputFieldModel;
import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.ToolbarModel;
import flightinfo.SoltaTro;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Captures every argument of CaltaRixContent so Compose can run it again on recomposition
 * with the same models.
 */
public final class ComposableUpdateBlock implements kotlin.jvm.functions.Function2 {
    public final ToolbarModel toolbar;
    public final InputFieldModel firstInput;
    public final InputFieldModel secondInput;
    public final InputFieldModel thirdInput;
    public final InputFieldModel fourthInput;
    public final InputFieldModel fifthInput;
    public final InputFieldModel sixthInput;
    public final InputFieldModel seventhInput;
    public final PrimaryButtonModel primaryButton;
    public final SoltaTro colors;
    /**
     * The change flags passed to the first call, reused each time this block runs again.
     */
    public final int changed;

    public ComposableUpdateBlock(ToolbarModel toolbar, InputFieldModel firstInput, InputFieldModel secondInput,
            InputFieldModel thirdInput, InputFieldModel fourthInput, InputFieldModel fifthInput,
            InputFieldModel sixthInput, InputFieldModel seventhInput, PrimaryButtonModel primaryButton,
            SoltaTro colors, int changed) {
        this.toolbar = toolbar;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.primaryButton = primaryButton;
        this.colors = colors;
        this.changed = changed;
    }

    // Re-runs the composable, called in source form (the Compose stand-in composes it into the
    // current composition, so the composer and change flags are not passed on).
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 forces the call to update rather than skip; the incoming changedArg is
        // read only for its cast and otherwise ignored.
        int changedFlags = O0_2.d(changed | 1);
        CaltaRixScreenKt.CaltaRixContent(toolbar, firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput, seventhInput, primaryButton, colors);
        return Unit.INSTANCE;
    }
}
