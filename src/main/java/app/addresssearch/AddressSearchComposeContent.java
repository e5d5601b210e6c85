/*
 * Holds ten values captured for one call to SearchAddressScreenKt.SearchAddressContent and makes
 * that call each time it is invoked as a two-argument function.
 */
package app.addresssearch;

import app.coupon.model.SearchItemCellModel;
import app.coupon.model.ToolbarModel;
import app.domain.address.AddressSource;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressSearchComposeContent implements Function2 {
    public final boolean f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final boolean f$3;
    public final SearchItemCellModel f$4;
    public final ToolbarModel f$5;
    public final List f$6;
    public final AddressSource f$7;
    public final Modifier f$8;
    public final int f$9;

    /**
     * Arguments are stored in declaration order from f$0 to f$9. The parameter named
     * reactionController is an AddressSource and ends up in f$7.
     */
    public AddressSearchComposeContent(boolean z, boolean z2, boolean z3, boolean z4, SearchItemCellModel searchItemCellModel, ToolbarModel toolbarModel, List list, AddressSource reactionController, Modifier modifier, int i) {
        this.f$0 = z;
        this.f$1 = z2;
        this.f$2 = z3;
        this.f$3 = z4;
        this.f$4 = searchItemCellModel;
        this.f$5 = toolbarModel;
        this.f$6 = list;
        this.f$7 = reactionController;
        this.f$8 = modifier;
        this.f$9 = i;
    }

    /**
     * Both arguments, the composer among them, are ignored, so only the stored values feed the
     * call. f$5 is passed before f$4, which puts the toolbar model ahead of the search item model.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        SearchAddressScreenKt.SearchAddressContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$5, this.f$4, this.f$6, this.f$7, this.f$8);
        return Unit.INSTANCE;
    }
}
