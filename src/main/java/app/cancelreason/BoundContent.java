/*
 * Turns a stored model and a second value into a Composer-and-Integer callback that returns Unit,
 * with kind choosing what gets drawn: kind 0 draws the cancellation-reason Content from an input
 * field model and a primary button model, and any other kind draws a sheet option card with a
 * Modifier.
 */
package app.cancelreason;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.components2.SheetItemsKt;

import app.coupon.model.InputFieldModel;
import app.coupon.model.OptionCellModel;
import app.coupon.model.PrimaryButtonModel;

public final class BoundContent implements Function2 {
    public final int kind;
    public final Object data;
    public final Object modifier;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                CancellationReasonScreenKt2.Content((InputFieldModel) this.data, (PrimaryButtonModel) this.modifier);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                SheetItemsKt.SheetItemCard((OptionCellModel) this.data, (Modifier) this.modifier);
                return Unit.INSTANCE;
        }
    }

    /**
     * Arguments arrive as data, flags, kind, then the second value, which differs from the field
     * order, so callers must keep this sequence.
     */
    public BoundContent(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.data = obj;
        this.modifier = obj2;
        this.changedFlags = i;
    }
}
