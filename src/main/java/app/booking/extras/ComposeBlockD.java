/*
 * One class serves two composables, chosen by which constructor ran. The WrapperState constructor
 * sets kind 1 and replays WrapperComposables.Wrapper, while the ExtrasItemModel constructor sets
 * kind 0 and replays ExtraItemKt.ExtraItem. The two untyped fields hold that variant's arguments
 * and are cast back on invoke. Both paths pass the captured flags with bit 0 set through
 * ComposeUtils.updateChangedFlags.
 */
package app.booking.extras;

import app.di.modules.ComposeUtils;

import app.ui.wrappers.WrapperComposables;
import app.ui.wrappers.WrapperState;

import kotlin.Unit;

import layouts.LayoutModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class ComposeBlockD implements functions.Function2 {

    public final int kind;

    public final int flags;

    /**
     * Holds the WrapperState for kind 1 or the ExtrasItemModel for kind 0, while target holds the
     * Entry or the callback respectively.
     */
    public final Object owner;

    public final Object target;

    public final Modifier modifier;

    public ComposeBlockD(WrapperState width, LayoutModel.Section.Entry entry, Modifier modifier, int i) {
        this.kind = 1;
        this.owner = width;
        this.target = entry;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer nullcomposer = (Composer) p1;
        ((Integer) p2).getClass();
        // Any kind other than 0 takes the Wrapper path; the two constructors only ever set 0 or 1.
        switch (i) {
            default:
                WrapperState width = (WrapperState) this.owner;
                LayoutModel.Section.Entry tmp = (LayoutModel.Section.Entry) this.target;
                Modifier mod = this.modifier;
                WrapperComposables.Wrapper(width, tmp, mod, nullcomposer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;

            case 0:
                int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
                ExtrasItemModel model = (ExtrasItemModel) this.owner;
                Function1 callback = (Function1) this.target;
                ExtraItemKt.ExtraItem(this.modifier, model, callback, nullcomposer, changed);
                return Unit.INSTANCE;
        }
    }

    public ComposeBlockD(Modifier modifier, ExtrasItemModel model, Function1 callback, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.owner = model;
        this.target = callback;
        this.flags = i;
    }
}
