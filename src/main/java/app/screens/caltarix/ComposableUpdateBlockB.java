/*
 * Holds nine models and a flags int fixed at construction, so each invoke re-runs CaltaRixFields
 * with the same inputs.
 */
package app.screens.caltarix;

import app.coupon.model.InputFieldModel;
import app.coupon.model.PrimaryButtonModel;
import flightinfo.SoltaTro;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Same recomposition capture as ComposableUpdateBlock but for CaltaRixFields, which takes no
 * toolbar.
 */
public final class ComposableUpdateBlockB implements kotlin.jvm.functions.Function2 {
    /**
     * These seven inputs, the button and colors are passed to CaltaRixFields by position, so their
     * order must match its parameter list.
     */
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
     * invoke ORs bit 0 into this stored value before handing it to O0_2.d; the Integer passed to
     * invoke is only unboxed.
     */
    public final int changed;

    public ComposableUpdateBlockB(InputFieldModel firstInput, InputFieldModel secondInput, InputFieldModel thirdInput,
            InputFieldModel fourthInput, InputFieldModel fifthInput, InputFieldModel sixthInput,
            InputFieldModel seventhInput, PrimaryButtonModel primaryButton, SoltaTro colors, int changed) {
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
        // The casts require a Composer and an Integer: another type throws ClassCastException, and
        // a null Integer throws NullPointerException on unboxing.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = O0_2.d(changed | 1);
        CaltaRixScreenKt.CaltaRixFields(firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput, seventhInput, primaryButton, colors);
        return Unit.INSTANCE;
    }
}
