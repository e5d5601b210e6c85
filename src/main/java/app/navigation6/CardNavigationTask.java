/*
 * Runnable that navigates the pairing flow's controller to a card destination, passing the
 * DomainCard wrapped in PairingPaymentMethodsCardArgs. Unlike the place-booking card task it has
 * no fallback: when getPaymentSheetState returns no controller, nothing is shown.
 */
package app.navigation6;

import app.injection.PairingPaymentMethodsCardArgs;
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard;
import navigation.NavigationActions;

public final class CardNavigationTask implements Runnable {
    public final DomainCard card;
    public final PairingCoordinatorImpl controller;

    public CardNavigationTask(DomainCard domainCard, PairingCoordinatorImpl pairingCoordinatorImpl) {
        this.card = domainCard;
        this.controller = pairingCoordinatorImpl;
    }

    @Override
    public final void run() {
        DomainCard domainCard = this.card;
        // A null card throws before the controller is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domainCard, "card");
        PairingPaymentMethodsCardArgs paymentMethodsCardArgs = new PairingPaymentMethodsCardArgs(domainCard);
        androidx.navigation.NavController navigationController = this.controller.getPaymentSheetState();
        if (navigationController != null) {
            NavigationActions.navigate(navigationController, 2131296921, paymentMethodsCardArgs);
        }
    }
}
