/*
 * Holds every argument for EditAsapBookingScreenKt.EditAsapBookingContent and replays them as one
 * call when invoked with a Composer and an int. Those arguments are a modifier, a toolbar action,
 * three booleans, toolbar and banner models, a list, a warning string, two button models and two
 * callbacks. The constructor only stores values. invoke casts its first argument to Composer and
 * unboxes its second, so other types there throw ClassCastException and a null second argument
 * throws NullPointerException.
 */
package app.booking.compose;

import app.coupon.model.BannerModel;
import app.coupon.model.PrimaryButtonModel;
import app.coupon.model.ToolbarModel;
import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper implements Function2 {
    public final boolean $expanded;
    public final PrimaryButtonModel $leading;
    public final Function1 $onItemSelected;
    public final Function1 $onSearch;
    public final Function0 $onToolbarAction;
    public final boolean $selectionLimitReached;
    public final BannerModel $state;
    public final PrimaryButtonModel $title;
    public final int $$changed;
    public final int $$default;
    /**
     * $footer holds the Modifier given first to the constructor, and it is passed first to
     * EditAsapBookingContent.
     */
    public final Modifier $footer;
    public final boolean $isLoading;
    public final List $primaryLabel;
    public final ToolbarModel $secondaryLabel;
    public final boolean $showToolbar;
    public final String $warningText;

    public ComposableContentWrapper(Modifier modifier, Function0 onToolbarAction, boolean isLoading, boolean showToolbar, boolean expanded, ToolbarModel toolbarModel, BannerModel bannerModel, List list, String warningText, PrimaryButtonModel title, PrimaryButtonModel leading, Function1 onItemSelected, Function1 onSearch, int changed, int defaultFlags) {
        this.$footer = modifier;
        this.$onToolbarAction = onToolbarAction;
        this.$isLoading = isLoading;
        this.$showToolbar = showToolbar;
        this.$expanded = expanded;
        this.$secondaryLabel = toolbarModel;
        this.$state = bannerModel;
        this.$primaryLabel = list;
        this.$warningText = warningText;
        this.$title = title;
        this.$leading = leading;
        this.$onItemSelected = onItemSelected;
        this.$onSearch = onSearch;
        this.$$changed = changed;
        this.$$default = defaultFlags;
        // The constructor has no parameter for this flag, so every instance carries false.
        this.$selectionLimitReached = false;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // $$changed gets bit 0 set before ComposeUtils.updateChangedFlags, so 6 becomes 7.
        // $$default is passed through unchanged.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.$$default);
        // Arguments follow constructor order: $secondaryLabel carries the ToolbarModel, $state the
        // BannerModel and $primaryLabel the list.
        EditAsapBookingScreenKt.EditAsapBookingContent(this.$footer, this.$onToolbarAction, this.$isLoading, this.$showToolbar, this.$expanded, this.$secondaryLabel, this.$state, this.$primaryLabel, this.$warningText, this.$title, this.$leading, this.$onItemSelected, this.$onSearch);
        return Unit.INSTANCE;
    }
}
