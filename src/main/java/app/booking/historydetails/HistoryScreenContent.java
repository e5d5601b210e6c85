/*
 * Composable lambda that draws the whole history details screen again. It captures three state
 * booleans (loading, error and visibility), a toolbar model, and the same eight content values
 * that HistoryListContent holds, plus two flag ints. invoke forwards the booleans, the toolbar and
 * the content, in that order, to HistoryDetailsUi.showDetailsContent and returns Unit.
 */
package app.booking.historydetails;

import Fb.O0_2;

import app.coupon.cell.ActionableTextModel;
import app.coupon.model.AddressInfoCellModel;
import app.coupon.model.ToolbarModel;
import app.history.details.HistoryDetailsChargeModel;
import app.history.details.HistoryDetailsDriverModel;
import app.history.details.HistoryDetailsPaymentModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HistoryScreenContent implements Function2 {
    public final boolean isLoading;
    public final boolean hasError;
    public final boolean isVisible;
    public final ToolbarModel toolbar;
    public final AddressInfoCellModel addressInfo;
    public final HistoryDetailsDriverModel driver;
    public final List driverItems;
    public final HistoryDetailsChargeModel charge;
    public final List chargeItems;
    public final ActionableTextModel actionableText;
    public final HistoryDetailsPaymentModel payment;
    public final List paymentItems;
    public final int changedFlags;
    /**
     * A second flag int kept apart from changedFlags; invoke reads it without changing any bit.
     */
    public final int extraChangedFlags;

    public HistoryScreenContent(boolean isLoading, boolean hasError, boolean isVisible, ToolbarModel toolbar, AddressInfoCellModel addressInfo, HistoryDetailsDriverModel driver, List driverItems, HistoryDetailsChargeModel charge, List chargeItems, ActionableTextModel actionableText, HistoryDetailsPaymentModel payment, List paymentItems, int changedFlags, int extraChangedFlags) {
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.isVisible = isVisible;
        this.toolbar = toolbar;
        this.addressInfo = addressInfo;
        this.driver = driver;
        this.driverItems = driverItems;
        this.charge = charge;
        this.chargeItems = chargeItems;
        this.actionableText = actionableText;
        this.payment = payment;
        this.paymentItems = paymentItems;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Caller types are not checked beforehand: a non-Composer argument fails this cast, and a
        // null Integer fails the unboxing below.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean isLoading = this.isLoading;
        boolean hasError = this.hasError;
        boolean isVisible = this.isVisible;
        ToolbarModel toolbar = this.toolbar;
        AddressInfoCellModel addressInfo = this.addressInfo;
        HistoryDetailsDriverModel driver = this.driver;
        List driverItems = this.driverItems;
        HistoryDetailsChargeModel charge = this.charge;
        List chargeItems = this.chargeItems;
        ActionableTextModel actionableText = this.actionableText;
        HistoryDetailsPaymentModel payment = this.payment;
        List paymentItems = this.paymentItems;
        int changed = this.changedFlags;
        // Lowest bit set: changedFlags 8 gives 9, and 9 stays 9.
        int flags = changed | 1;
        // Read as stored, with no bit added, unlike changedFlags above.
        int extraFlags = this.extraChangedFlags;
        // There are twelve arguments in constructor order. The first three are all booleans and
        // three later ones are raw Lists, so a swap among them compiles but shows the wrong state
        // or the wrong rows.
        HistoryDetailsUi.showDetailsContent(isLoading, hasError, isVisible, toolbar, addressInfo, driver, driverItems, charge, chargeItems, actionableText, payment, paymentItems);
        return Unit.INSTANCE;
    }
}
