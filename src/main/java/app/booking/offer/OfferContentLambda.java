/*
 * A Function2 replays an OfferContent call. It captures eleven OfferContent arguments at
 * construction and, each time it is invoked with a Composer and a changed Integer, passes them to
 * OfferComposablesKt.OfferContent in constructor order. Arguments of the same type, such as the
 * three booleans, are told apart only by position, so swapping two of them at construction would
 * compile and pass the wrong values without any error.
 */
package app.booking.offer;

import app.coupon.model.BannerModel;
import app.coupon.model.PrimaryButtonModel;
import ui.offer.OfferCellModel;
import app.paymentmethodlist.PaymentMethodItemModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class OfferContentLambda implements Function2 {
    public final /* synthetic */ PrimaryButtonModel $callback1;
    public final /* synthetic */ OfferCellModel $content;
    public final /* synthetic */ List $items;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ boolean $onAction;
    public final /* synthetic */ PaymentMethodItemModel $onEvent;
    public final /* synthetic */ boolean $style;
    public final /* synthetic */ String $title;
    public final /* synthetic */ boolean $changed;
    public final /* synthetic */ Function0 $onAction2;
    public final /* synthetic */ BannerModel $validate;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;

    /**
     * The three booleans are stored as $onAction, $style and $changed, in that order, matching the
     * order in which OfferContent receives them.
     */
    public /* synthetic */ OfferContentLambda(Modifier modifier, List items, String title, OfferCellModel content, PaymentMethodItemModel onEvent, PrimaryButtonModel callback1, boolean onAction, boolean style, boolean changed, Function0 onAction2, BannerModel validate, int changedFlags, int defaultFlags) {
        this.$modifier = modifier;
        this.$items = items;
        this.$title = title;
        this.$content = content;
        this.$onEvent = onEvent;
        this.$callback1 = callback1;
        this.$onAction = onAction;
        this.$style = style;
        this.$changed = changed;
        this.$onAction2 = onAction2;
        this.$validate = validate;
        this.$$changed = changedFlags;
        this.$$default = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iIntValue = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int iIntValue2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        // This order must match OfferContent's parameters: modifier, items, title, content,
        // payment item, button, three booleans, the Function0, then the banner.
        OfferComposablesKt.OfferContent(this.$modifier, this.$items, this.$title, this.$content, this.$onEvent, this.$callback1, this.$onAction, this.$style, this.$changed, this.$onAction2, this.$validate);
        return Unit.INSTANCE;
    }
}
