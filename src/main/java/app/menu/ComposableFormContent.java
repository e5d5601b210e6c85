/*
 * A Compose content callback that calls MenuScreenKt.MenuScreenContent2 again with the arguments
 * captured at construction. These are the modifier, the toolbar model, the navigation click
 * callback, the menu items, the menu-open flag with its change callback, and the help-centre flag
 * with its callback. The first argument must be a Composer and the second a non-null Integer, or
 * the casts throw.
 */
package app.menu;

import Fb.O0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.coupon.model.ToolbarModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableFormContent implements Function2 {
    public final /* synthetic */ int changedFlags;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ ToolbarModel toolbarModel;
    public final /* synthetic */ Function0 onNavigationClick;
    public final /* synthetic */ List menuItems;
    public final /* synthetic */ boolean isMenuOpen;
    public final /* synthetic */ Function1 onMenuOpenChanged;
    public final /* synthetic */ boolean isHelpCenterVisible;
    public final /* synthetic */ Function1 onHelpCenterVisibleChanged;

    /**
     * Parameter names differ from the fields. z and modelSelector fill isMenuOpen and
     * onMenuOpenChanged, z2 and function1 fill the help-centre pair, and the last int is the
     * changed flags.
     */
    public ComposableFormContent(Modifier modifier, ToolbarModel toolbarModel, Function0 function0, List menuItems,
                                 boolean z, Function1 modelSelector, boolean z2,
                                 Function1 function1, int changedFlags) {
        this.modifier = modifier;
        this.toolbarModel = toolbarModel;
        this.onNavigationClick = function0;
        this.menuItems = menuItems;
        this.isMenuOpen = z;
        this.onMenuOpenChanged = modelSelector;
        this.isHelpCenterVisible = z2;
        this.onHelpCenterVisibleChanged = function1;
        this.changedFlags = changedFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer) obj2).getClass();

        Modifier modifier = this.modifier;
        ToolbarModel toolbarModel = this.toolbarModel;
        Function0 clickLambda = this.onNavigationClick;
        List menuItems = this.menuItems;
        boolean z = this.isMenuOpen;
        Function1 modelSelector = this.onMenuOpenChanged;
        boolean z2 = this.isHelpCenterVisible;
        Function1 function1 = this.onHelpCenterVisibleChanged;
        // Sets the lowest bit of changedFlags before calling O0_2.d. For example, a stored 6
        // becomes 7, while 7 stays 7.
        final int i = O0_2.d(this.changedFlags | 0x1);

        Function1 function12 = function1;
        // The captured arguments go through in constructor order.
        MenuScreenKt.MenuScreenContent2(
                modifier, toolbarModel, clickLambda, menuItems, z, modelSelector, z2, function12);
        return Unit.INSTANCE;
    }
}
