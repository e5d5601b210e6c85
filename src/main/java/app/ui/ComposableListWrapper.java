/*
 * Renders the stored value as a Function2 through one of three composables, chosen by
 * startRestartGroup. Variant 0 renders FormValues with FormController.renderForm, and variant 1
 * passes a Function0 to the payment sheet's e_2.a. Any other variant shows a List through
 * HistoryDetailsUi.showItemsSection. Each passes flags | 1 through updateChangedFlags and ignores
 * the Integer argument.
 */
package app.ui;

import app.booking.historydetails.HistoryDetailsUi;
import app.di.modules.ComposeUtils;
import form.FormValues;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableListWrapper implements Function2 {
    /**
     * Must be a FormValues for variant 0, a Function0 for variant 1 and a List for any other
     * variant, or the cast in invoke throws.
     */
    public final Object latestExpiration;
    // Selects which body invoke runs.
    public final int startRestartGroup;
    public final int flags;

    /**
     * The variant is the third argument and the flags are the second.
     */
    public ComposableListWrapper(Object obj, int i, int i2) {
        this.startRestartGroup = i2;
        this.latestExpiration = obj;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.startRestartGroup) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                FormController.renderForm((FormValues) this.latestExpiration, composer, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                com.stripe.android.paymentsheet.ui.e_2.a((Function0) this.latestExpiration, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = this.flags | 1;
                // For example, flags 0 becomes 1 here before updateChangedFlags.
                HistoryDetailsUi.showItemsSection((List) this.latestExpiration, composer3, ComposeUtils.updateChangedFlags(i));
                return Unit.INSTANCE;
        }
    }
}
