/*
 * A Function0 with two branches chosen by kind. Kind 0 takes a coupon out of
 * OfferCouponListViewModel. Any other value handles a deleted card in PaymentMethodListViewModel.
 * Both start coroutines in the view model's scope and chain a DriverFragmentHandler as completion
 * callback, with kind 0 or 1 to match.
 */
package app.promocodes;

import app.coroutines.BuildersKt;
import app.coroutines.MainDispatchers;
import app.coroutines.scheduling.DispatcherConstants;
import app.coroutines.scheduling.DispatcherGroup;
import app.coroutines.scope.CoroutineScopeOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.parcel.PaymentMethod2;
import app.paymentmethodlist.PaymentMethodListViewModel;
import app.paymentmethodlist.PaymentMethodSelectedContinuation;
import app.paymentmethodlist.UpdatePaymentListLambda;
import app.ui.common.BaseViewModel;

import androidx.lifecycle.ViewModelKt;

import domain.coupon.DomainCoupon;

public final class DriverTrackingAction implements Function0 {
    public final BaseViewModel component;
    public final Object payload;
    public final int kind;
    
    public DriverTrackingAction(BaseViewModel component, Object payload, int kind) {
        this.kind = kind;
        this.component = component;
        this.payload = payload;
    }
    
    @Override
    public final Object invoke() {
        switch(kind) {
            // The coupon leaves coupons2 before RemoveCouponSuspend is launched, so the list
            // already lacks it while that coroutine runs.
            case 0: {
                ((OfferCouponListViewModel) component).coupons2.remove((DomainCoupon) payload);
                CoroutineScopeOwner scope = ViewModelKt.getViewModelScope((OfferCouponListViewModel) component);
                DispatcherGroup dispatcher = MainDispatchers.DEFAULT;
                BuildersKt.launch(scope, DispatcherConstants.IO, null, new RemoveCouponSuspend((OfferCouponListViewModel) component, null), 2).invokeOnCompletion(new DriverFragmentHandler((OfferCouponListViewModel) component, 0));
                return Unit.INSTANCE;
            }
            default: {
                // The id is taken from payload before onCardDeleted runs and is then looked up
                // with findPaymentMethodById.
                String id = ((PaymentMethod2) payload).getId();
                PaymentMethodListViewModel vm = (PaymentMethodListViewModel) component;
                vm.onCardDeleted();
                PaymentMethod2 pm = vm.findPaymentMethodById(id);
                PaymentMethod2 updated = vm.selectedPaymentMethod;
                // areEqual treats two nulls as equal. Example: the selected method is card A and
                // the lookup returns null. The selection then becomes null and the list update is
                // launched, and the null check below skips the selection launch.
                if (!Intrinsics.areEqual(updated, pm)) {
                    vm.selectedPaymentMethod = pm;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), null, null, new UpdatePaymentListLambda(vm, null), 3);
                }
                PaymentMethod2 pm2 = vm.selectedPaymentMethod;
                if (pm2 != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), null, null, new PaymentMethodSelectedContinuation(vm, pm2, null), 3).invokeOnCompletion(new DriverFragmentHandler(vm, 1));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
