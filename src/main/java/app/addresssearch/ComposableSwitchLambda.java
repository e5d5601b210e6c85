/*
 * Uses one two-argument function type for three composable renderers, picked by $r8$classId: 0
 * draws an address suggestion list, 1 draws a badge item for a payment method action model, and
 * any other value draws a badge state item. Each branch casts the two stored objects to the types
 * its renderer needs and passes the stored int with its low bit forced on.
 */
package app.addresssearch;

import app.di.modules.ComposeUtils;
import app.logging3.ReactionController;
import app.badge.BadgeState;
import app.paymentmethodlist.PaymentMethodActionModel;
import app.ui.badge.BadgeStateKt;
import app.ui.components2.ItemRendererKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
    public final Object f$0;
    public final int f$1;
    public final int $r8$classId;
    public final Object f$3;

    /**
     * The constructor order differs from the field order: the second argument goes to f$1 and the
     * third to $r8$classId.
     */
    public ComposableSwitchLambda(Object obj, int i, int i2, Object obj2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$3 = obj2;
        this.f$1 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                List list = (List) this.f$0;
                ReactionController reactionController = (ReactionController) this.f$3;
                // With f$1 = 4 the flags passed in are 4 | 1 = 5, and with f$1 = 5 they stay 5.
                SearchAddressScreenKt.AddressSuggestionList(list, reactionController, composer, ComposeUtils.updateChangedFlags(this.f$1 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                Modifier modifier = (Modifier) this.f$0;
                PaymentMethodActionModel paymentMethodActionModel = (PaymentMethodActionModel) this.f$3;
                ItemRendererKt.BadgeItem(modifier, paymentMethodActionModel, composer2, ComposeUtils.updateChangedFlags(this.f$1 | 1));
                return Unit.INSTANCE;
            // Any id other than 0 or 1, such as 2 or -1, lands here.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                Modifier modifier2 = (Modifier) this.f$0;
                BadgeState badgeState = (BadgeState) this.f$3;
                BadgeStateKt.BadgeStateItem(modifier2, badgeState, composer3, ComposeUtils.updateChangedFlags(this.f$1 | 1));
                return Unit.INSTANCE;
        }
    }
}
