/*
 * Wraps stored data and content into a Composer-and-Integer callback returning Unit, where kind 0
 * draws the cancellation reason list with its primary button and any other kind draws an items
 * section with a one-argument callback.
 */
package app.cancelreason;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import items.ItemsModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.SectionComposables;

import app.coupon.model.PrimaryButtonModel;

public final class SwitchableContent implements Function2 {
    public final int kind;
    public final Object data;
    public final Object content;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches set the lowest bit of the captured flags, pass them through
                // updateChangedFlags and hand the result to the composable along with the
                // composer.
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                CancellationReasonScreenKt.CancellationReasonList((List) this.data, (PrimaryButtonModel) this.content, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
                SectionComposables.ItemsSection((ItemsModel) this.data, (Function1) this.content, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameters come as data, flags, kind, content, not in field order.
     */
    public SwitchableContent(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.data = obj;
        this.content = obj2;
        this.changedFlags = i;
    }
}
