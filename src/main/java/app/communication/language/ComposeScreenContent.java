/*
 * Wraps one of three composable calls in a two-argument function: caseId picks the screen part to
 * draw, content is the object that part is drawn from, and changed is used only by the delivery
 * row. The composer given at invoke time reaches only the delivery row.
 */
package app.communication.language;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.coupon.model.ListItemActionModel;

import app.chat.message.HeaderTextKt;

import app.booking.ui2.DeliveryScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposeScreenContent implements Function2 {

    public final int caseId;

    public final Object content;

    /**
     * Recomposition flags captured when the lambda is made. Only the default branch reads them.
     */
    public final int changed;

    /**
     * The parameter order (content, changed, caseId) differs from the field order, so callers pass
     * the case id last.
     */
    public ComposeScreenContent(Object content, int changed, int caseId) {
        this.caseId = caseId;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Cases 0 and 1 ignore the composer. Every id other than 0 or 1 falls through to the
        // delivery row, so a new case must be added above the default.
        switch (caseId) {
            case 0:
                // The language screen is written in the source form, which takes no composer or flags.
                CommunicationLanguageScreenKt.UserCommunicationLanguageScreen((UserCommunicationLanguageViewModel) this.content);
                return Unit.INSTANCE;
            case 1:
                HeaderTextKt.HeaderText((String) this.content);
                return Unit.INSTANCE;
            default:
                // Setting bit 1 of the flags forces recomposition of the delivery row.
                DeliveryScreenKt.DeliveryRow((ListItemActionModel) this.content, composer2, ComposeUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
