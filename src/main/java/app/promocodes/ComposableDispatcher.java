/*
 * A single Function2 whose kind picks which screen or component to call with payload. payload must
 * match the cast in that branch, and any kind other than 0 to 3 reaches the vehicle card branch.
 */
package app.promocodes;

import app.di.modules.ComposeUtils;

import app.coupon.CouponListViewModelBase;
import app.coupon.model.InputFieldModel;
import kotlin.jvm.functions.Function2;
import app.history.ui.HistoryScreenKtKt;
import kotlin.Unit;
import app.notes.OfferNotesScreenKt;
import app.offer2.VehicleListScreenKt;
import app.vehicles.VehicleItemModel;

import app.ui.wrappers.WrapperComposablesKt;
import app.ui.wrappers.WrapperState;

import booking2.SelectionViewModel;

import androidx.compose.runtime.Composer;

public final class ComposableDispatcher implements Function2 {
    public final Object payload;
    public final int changedBits;
    /**
     * 0 is the coupon list, 1 the wrapper footer, 2 the notes field, 3 the history screen;
     * anything else is the vehicle card.
     */
    public final int kind;
    
    public ComposableDispatcher(Object payload, int changedBits, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.changedBits = changedBits;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(kind) {
            case 0: {
                // p2 must be a non-null Integer in every branch, because getClass is called on the
                // cast value.
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The Composer is cast but not passed on; only the view model reaches
                // CouponListScreen.
                CouponListScreenKt.CouponListScreen((CouponListViewModelBase) payload);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Only this branch passes the composer and flags on; changedBits | 1 sets bit 0,
                // so 2 becomes 3 before updateChangedFlags.
                WrapperComposablesKt.WrapperFooter((WrapperState) payload, composer, ComposeUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                OfferNotesScreenKt.notesField((InputFieldModel) payload);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                HistoryScreenKtKt.HistoryScreen((SelectionViewModel) payload);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                VehicleListScreenKt.VehicleItemCard((VehicleItemModel) payload);
                return Unit.INSTANCE;
            }
        }
    }
}
