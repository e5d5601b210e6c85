/*
 * Runnable that wraps a card in ManagePaymentMethodsCardArgs and navigates to it through the
 * view's NavController, doing nothing when the view has no controller.
 */
package app.navigation;

import com.belronex.core.domain.model.payment.paymentMethods.DomainCard;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

import app.injection.ManagePaymentMethodsCardArgs;

public final class CardResultRunnable implements Runnable {
    public final DomainCard card;
    public final PaymentMethodViewImpl target;

    public CardResultRunnable(DomainCard domainCard, PaymentMethodViewImpl paymentMethodViewImpl) {
        this.card = domainCard;
        this.target = paymentMethodViewImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DomainCard card = this.card;
        // The card must be non-null, so a null card throws here before any navigation starts.
        Intrinsics.checkNotNullParameter(card, "card");
        ManagePaymentMethodsCardArgs managePaymentMethodsCardArgs = new ManagePaymentMethodsCardArgs(card);
        NavController navController = this.target.findNavController();
        if (navController != null) {
            navController.navigate(managePaymentMethodsCardArgs);
        }
    }
}
