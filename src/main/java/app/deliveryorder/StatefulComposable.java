/*
 * Wraps the full delivery order content as a two-argument callback. It captures three booleans,
 * the toolbar, the input field, payment, schedule and button models, and two flag words. On each
 * call it passes these to DeliveryOrderContent with the Composer argument, and both flag words go
 * through ComposeUtils.updateChangedFlags first.
 */
package app.deliveryorder;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.paymentmethodlist.PaymentMethodItemModel;
import app.coupon.model.InputFieldModel;
import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.ToolbarModel;

public final class StatefulComposable implements Function2 {

    public final boolean isVisible;
    public final boolean isEnabled;
    public final boolean isBookButtonLoading;
    public final ToolbarModel toolbar;
    public final InputFieldModel pickupAddress;
    public final InputFieldModel deliveryAddress;
    public final InputFieldModel orderReference;
    public final PaymentMethodItemModel paymentMethod;
    /**
     * name comes after paymentMethod here, unlike in SectionComposable. The constructor and the
     * content call share this order, so callers must follow it.
     */
    public final InputFieldModel name;
    public final DeliveryScheduleModel schedule;
    public final PrimaryButtonModel button;
    /**
     * The value 1 is ORed into this word on every call before it is passed on. flags2 goes through
     * updateChangedFlags without that change.
     */
    public final int flags;
    public final int flags2;

    public StatefulComposable(boolean isVisible, boolean isEnabled, boolean isBookButtonLoading, ToolbarModel toolbar, InputFieldModel pickupAddress, InputFieldModel deliveryAddress, InputFieldModel orderReference, PaymentMethodItemModel paymentMethod, InputFieldModel name, DeliveryScheduleModel schedule, PrimaryButtonModel button, int flags, int flags2) {
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.isBookButtonLoading = isBookButtonLoading;
        this.toolbar = toolbar;
        this.pickupAddress = pickupAddress;
        this.deliveryAddress = deliveryAddress;
        this.orderReference = orderReference;
        this.paymentMethod = paymentMethod;
        this.name = name;
        this.schedule = schedule;
        this.button = button;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Example: a flags of 0 reaches updateChangedFlags as 1 and a flags of 6 as 7, while a
        // flags2 of 6 reaches it as 6.
        DeliveryOrderScreenKt.DeliveryOrderContent(this.isVisible, this.isEnabled, this.isBookButtonLoading, this.toolbar, this.pickupAddress, this.deliveryAddress, this.orderReference, this.paymentMethod, this.name, this.schedule, this.button, composer, ComposeUtils.updateChangedFlags(this.flags | 1), ComposeUtils.updateChangedFlags(this.flags2));
        return Unit.INSTANCE;
    }
}
