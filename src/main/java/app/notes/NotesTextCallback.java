/*
 * Two-argument callback whose kind picks its behaviour: kind 0 rejects null text and forwards it
 * to the target NotesViewModel's updateNotes, and any other kind compares two LinkPaymentMethod
 * entries against the pinned target held in the same field.
 */
package app.notes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import payments.LinkPaymentMethod;

public final class NotesTextCallback implements Function2 {
    public final int kind;
    public final Object target;

    public NotesTextCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "text");
                ((NotesViewModel) this.target).updateNotes(str);
                return Unit.INSTANCE;
            }
            default: {
                // the entry matching the stored one sorts first
                LinkPaymentMethod first = (LinkPaymentMethod) obj;
                LinkPaymentMethod second = (LinkPaymentMethod) obj2;
                String firstId = first.id;
                LinkPaymentMethod pinned = (LinkPaymentMethod) this.target;
                // First's id equal to the pinned id gives -1, else second's gives 1, else 0; if
                // both match, first still gets -1, and areEqual counts two null ids as equal.
                return Intrinsics.areEqual(firstId, pinned.id) ? -1 : Intrinsics.areEqual(second.id, pinned.id) ? 1 : 0;
            }
        }
    }
}
