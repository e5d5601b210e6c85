/*
 * Composable lambda that draws the body of the history details screen again. It captures address
 * info, a driver model with its item list, a charge model with its item list, an actionable text
 * model, and a payment model with its item list, plus a flag int. invoke copies all eight values
 * into locals, passes them to HistoryDetailsUi.showDetailsBody, and returns Unit.
 */
package app.booking.historydetails;

import Fb.O0_2;

import app.coupon.cell.ActionableTextModel;
import app.coupon.model.AddressInfoCellModel;
import app.history.details.HistoryDetailsChargeModel;
import app.history.details.HistoryDetailsDriverModel;
import app.history.details.HistoryDetailsPaymentModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HistoryListContent implements Function2 {
    public final AddressInfoCellModel addressInfo;
    public final HistoryDetailsDriverModel driver;
    public final List driverItems;
    public final HistoryDetailsChargeModel charge;
    public final List chargeItems;
    public final ActionableTextModel actionableText;
    public final HistoryDetailsPaymentModel payment;
    public final List paymentItems;
    public final int changedFlags;

    public HistoryListContent(AddressInfoCellModel addressInfo, HistoryDetailsDriverModel driver, List driverItems, HistoryDetailsChargeModel charge, List chargeItems, ActionableTextModel actionableText, HistoryDetailsPaymentModel payment, List paymentItems, int changedFlags) {
        this.addressInfo = addressInfo;
        this.driver = driver;
        this.driverItems = driverItems;
        this.charge = charge;
        this.chargeItems = chargeItems;
        this.actionableText = actionableText;
        this.payment = payment;
        this.paymentItems = paymentItems;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast throws ClassCastException for a non-Composer argument, and the unboxing below
        // throws for a null Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AddressInfoCellModel addressInfo = this.addressInfo;
        HistoryDetailsDriverModel driver = this.driver;
        List driverItems = this.driverItems;
        HistoryDetailsChargeModel charge = this.charge;
        List chargeItems = this.chargeItems;
        ActionableTextModel actionableText = this.actionableText;
        HistoryDetailsPaymentModel payment = this.payment;
        List paymentItems = this.paymentItems;
        int changed = this.changedFlags;
        // The lowest bit is forced on: for example, 4 becomes 5, and 5 stays 5.
        int flags = changed | 1;
        // The order is address, driver, driverItems, charge, chargeItems, actionableText, payment,
        // paymentItems. The three List arguments are raw types, so putting chargeItems where
        // driverItems belongs would compile without any error or warning of type.
        HistoryDetailsUi.showDetailsBody(addressInfo, driver, driverItems, charge, chargeItems, actionableText, payment, paymentItems);
        return Unit.INSTANCE;
    }
}
