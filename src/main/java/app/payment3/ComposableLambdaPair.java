/*
 * Composable lambda with two layouts picked by which constructor built it: the Function0 form sets
 * kind 0 and shows an alert dialog, and the y0.a_2 form sets kind 1 and shows a selection card
 * from DateTimeSelectionScreen. Both paths set bit 1 in the stored changed bits and pass the label
 * and description through unchanged.
 */
package app.payment3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.booking.datetimeselect.DateTimeSelectionScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaPair implements Function2 {
    public final int changedBits;
    public final String description;
    /**
     * Typed Object because it holds a Function0 for kind 0 and a y0.a_2 for kind 1; each branch
     * casts it back.
     */
    public final Object second;
    public final Function0 first;
    public final String label;
    public final int kind;

    public ComposableLambdaPair(int changedBits, String label, String description, Function0 first, Function0 second) {
        // kind is final and fixed by the constructor, so the type held in second always matches
        // the branch that reads it.
        kind = 0;
        this.first = first;
        this.second = second;
        this.label = label;
        this.description = description;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerInput, Object changedInput) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer) composerInput;
                ((Integer) changedInput).intValue();
                final int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                final Function0 first = this.first;
                final Function0 second = (Function0) this.second;
                // The source-form dialog takes its two callbacks first, in the same order.
                PaymentComposables.showAlertDialog(first, second, label, description);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) composerInput;
                ((Integer) changedInput).intValue();
                final int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Arguments go in as label, description, second, then first, unlike the dialog
                // branch.
                DateTimeSelectionScreen.showSelectionCard(label, description, (y0.a_2) second, first);
                return Unit.INSTANCE;
            }
        }
    }

    public ComposableLambdaPair(int changedBits, String label, String description, Function0 first, y0.a_2 second) {
        kind = 1;
        this.label = label;
        this.description = description;
        this.second = second;
        this.first = first;
        this.changedBits = changedBits;
    }
}
