/*
 * Draws one of two composables chosen by kind: kind 0 a TripTypeItem from an item model and a
 * click callback, any other kind a PainterWithLabel from a painter and a String. Both get the
 * stored modifier and the stored flags with their lowest bit set. The Integer argument is only
 * checked for null.
 */
package app.trip;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components2.PainterLabelKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class TripCodeSheetWrapper implements Function2 {
    /**
     * Kind 0 holds a TripTypeItemModel, any other kind the painter.
     */
    public final Object arg;
    public final int flags;
    public final int kind;
    public final Modifier modifier;
    /**
     * Kind 0 holds a Function1 click callback, any other kind the label String.
     */
    public final Object tag;

    public TripCodeSheetWrapper(Modifier modifier, Object obj, Object obj2, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.arg = obj;
        this.tag = obj2;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both branches end at the same Unit return.
        switch (this.kind) {
            case 0:
                int changedFlags = O0_2.d(this.flags | 1);
                TripTypeItemModel itemModel = (TripTypeItemModel) this.arg;
                Function1 function1 = (Function1) this.tag;
                TripTypeItemKt.TripTypeItem(this.modifier, itemModel, function1, composer, changedFlags);
                break;
            default:
                int labelFlags = O0_2.d(this.flags | 1);
                y0.a_2 painter = (y0.a_2) this.arg;
                String str = (String) this.tag;
                PainterLabelKt.PainterWithLabel(this.modifier, painter, str, composer, labelFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
