/*
 * Packs seven unrelated one-argument callbacks into one class, chosen by the integer kind, with
 * owner as the object each branch acts on. Kind 0 records layout bounds on a FocusTarget, which
 * FocusChangeListener needs before it reports focus changes. Kind 3 toggles a booking extra by
 * code and swaps the whole view state atomically. The other kinds forward a result, visibility
 * flag or markup node to the owner, report an analytics event, or place the owner at the origin.
 * Every branch returns Unit.
 */
package app.ui.callbacks;

import app.support.FormFieldMapper;

import app.layout.LayoutItem;
import app.layout.PositionedLayout;

import app.state.StateHolder;

import app.booking.extras.ZalraLioViewModel;
import app.booking.extras.ExtrasItemModel;
import app.booking.extras.ExtrasListViewState;

import app.focus.FocusTarget;

import app.geometry.Bounds;

import app.markup.MarkupNode;

import app.markup.render.MarkupRenderer;

import app.ui.visibility.VisibilityTracker;

import com.stripe.android.link.c_2;
import com.stripe.android.networking.PaymentAnalyticsEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;

    public ActionHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PositionedLayout layout = (PositionedLayout) obj;
                Intrinsics.checkNotNullParameter(layout, "it");
                // Stores the bounds on the owning FocusTarget. FocusChangeListener skips
                // notification while these bounds are still null, so this callback must run before
                // focus events can be reported.
                Bounds bounds = FormFieldMapper.boundsOf(layout);
                FocusTarget focusTarget = (FocusTarget) this.owner;
                focusTarget.bounds = bounds;
                return Unit.INSTANCE;
            case 1:
                com.stripe.android.link.f_2 linkResult = (com.stripe.android.link.f_2) obj;
                Intrinsics.checkNotNullParameter(linkResult, "result");
                c_2.a aVar = ((com.stripe.android.link.g_2) this.owner).r;
                // The owner's listener is optional. When it is unset, the result is dropped
                // without error.
                if (aVar != null) {
                    aVar.k(linkResult);
                }
                return Unit.INSTANCE;
            case 2:
                Boolean visible = (Boolean) obj;
                // getClass() here serves only as a null check on the incoming flag before it is
                // forwarded.
                visible.getClass();
                Function1<Boolean, Unit> onVisibilityChange = ((VisibilityTracker) this.owner).getOnVisibilityChange();
                if (onVisibilityChange != null) {
                    onVisibilityChange.invoke(visible);
                }
                return Unit.INSTANCE;
            case 3:
                String code = (String) obj;
                Intrinsics.checkNotNullParameter(code, "code");
                StateHolder stateHolder = ((ZalraLioViewModel) this.owner).state;
                Iterable<ExtrasItemModel> iterable = (Iterable) ((ExtrasListViewState) stateHolder.getValue()).extras;
                // Builds a new list instead of mutating the items. Only items whose code equals
                // the argument are replaced, with isSelected flipped. For example, extras A
                // (unselected) and B with code A produce a new A that is selected, plus the same B
                // instance.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ExtrasItemModel extrasItemModel : iterable) {
                    if (Intrinsics.areEqual(extrasItemModel.code, code)) {
                        boolean toggled = !extrasItemModel.isSelected;
                        String displayName = extrasItemModel.displayName;
                        Intrinsics.checkNotNullParameter(displayName, "displayName");
                        String itemCode = extrasItemModel.code;
                        Intrinsics.checkNotNullParameter(itemCode, "code");
                        extrasItemModel = new ExtrasItemModel(displayName, itemCode, extrasItemModel.price, extrasItemModel.priceToDisplay, toggled, extrasItemModel.isEnabled);
                    }
                    arrayList.add(extrasItemModel);
                }
                // Compare-and-set loop. It re-reads the current state and retries until the copy
                // carrying the rebuilt list replaces exactly the value it read. The list itself is
                // built once, before the loop, from the earlier read.
                while (true) {
                    Object value = stateHolder.getValue();
                    ExtrasListViewState extrasListViewState = (ExtrasListViewState) value;
                    if (stateHolder.compareAndSet(value, ExtrasListViewState.copy(extrasListViewState, null, arrayList, false, null, 13))) {
                        return Unit.INSTANCE;
                    }
                }
            case 4:
                MarkupNode node = (MarkupNode) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                MarkupRenderer renderer = (MarkupRenderer) this.owner;
                renderer.appendNode(node, Uk.x_2.X(renderer.elements));
                return Unit.INSTANCE;
            case 5:
                Tk.r_2 result = (Tk.r_2) obj;
                // The incoming result is not used. Every invocation reports the same
                // PaymentIntentCancelSource event on the owner.
                PaymentAnalyticsEvent paymentAnalyticsEvent = PaymentAnalyticsEvent.PaymentIntentCancelSource;
                ((com.stripe.android.networking.a_2) this.owner).F(paymentAnalyticsEvent);
                return Unit.INSTANCE;
            default:
                // Places the owning layout item at offset (0, 0) through the supplied placer.
                LayoutItem.Placer placer = (LayoutItem.Placer) obj;
                LayoutItem.Placer.place(placer, (LayoutItem) this.owner, 0, 0);
                return Unit.INSTANCE;
        }
    }

}
