/*
 * A Compose content callback that draws the menu header by passing the captured modifier, icon
 * model and badge model to MenuScreenKt.MenuHeader. The second argument must be a non-null
 * Integer, or unboxing throws. A flags value is derived from changedFlags with the lowest bit set.
 */
package app.menu;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coupon.cell.IconModel;

import app.coupon.model.BadgeModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableSectionContent implements Function2 {
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ Modifier modifier;
    /**
     * Holds the IconModel given as the second constructor argument.
     */
    public final /* synthetic */ IconModel state;
    /**
     * Holds the BadgeModel, passed as MenuHeader's third argument.
     */
    public final /* synthetic */ BadgeModel callbacks;

    public ComposableSectionContent(Modifier modifier, IconModel iconModel, BadgeModel badgeModel, int i) {
        this.modifier = modifier;
        this.state = iconModel;
        this.callbacks = badgeModel;
        this.changedFlags = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).intValue();
        // For example, stored flags of 2 become 3 here.
        int updateChangedFlags = this.changedFlags | 0x1;
        final int i = O0_2.d(updateChangedFlags);

        Modifier modifier = this.modifier;
        IconModel iconModel = this.state;
        BadgeModel badgeModel = this.callbacks;
        MenuScreenKt.MenuHeader(modifier, iconModel, badgeModel);
        return Unit.INSTANCE;
    }
}
