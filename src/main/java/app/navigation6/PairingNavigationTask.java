/*
 * Runnable that moves the pairing flow to code validation. It checks that both the
 * DomainPairingInfo and the pairing intent id are non-null, packs them into
 * PairingCodeValidationArgs, and navigates by a fixed action id through the controller from
 * getPaymentSheetState; without a controller nothing happens.
 */
package app.navigation6;

import app.injection.PairingCodeValidationArgs;
import com.belronex.core.domain.model.pairing.DomainPairingInfo;
import navigation.NavigationActions;

public final class PairingNavigationTask
implements Runnable {
    public final DomainPairingInfo pairingInfo;
    public final String pairingIntentId;
    public final PairingCoordinatorImpl controller;

    public PairingNavigationTask(DomainPairingInfo domainPairingInfo, String pairingIntentId, PairingCoordinatorImpl pairingCoordinatorImpl) {
        this.pairingInfo = domainPairingInfo;
        this.pairingIntentId = pairingIntentId;
        this.controller = pairingCoordinatorImpl;
    }

    @Override
    public final void run() {
        DomainPairingInfo domainPairingInfo = this.pairingInfo;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domainPairingInfo, "pairingInfo");
        String pairingIntentId = this.pairingIntentId;
        // The checks run in declaration order: a null pairingInfo throws before the id is
        // examined.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pairingIntentId, "pairingIntentId");
        PairingCodeValidationArgs pairingCodeValidationArgs = new PairingCodeValidationArgs(domainPairingInfo, pairingIntentId);
        androidx.navigation.NavController navigationController = this.controller.getPaymentSheetState();
        if (navigationController != null) {
            // A single navigation call carries both values in one args object.
            NavigationActions.navigate(navigationController, 2131296915, pairingCodeValidationArgs);
        }
    }
}
