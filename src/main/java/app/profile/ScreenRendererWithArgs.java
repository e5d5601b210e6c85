/*
 * Composable-lambda object that captures the seven arguments of UserProfileContent plus a
 * changed-flags integer, and on invoke forwards them unchanged to UserProfileContent. The first
 * argument of invoke is cast to Composer and the second to Integer, so arguments of any other type
 * fail with ClassCastException.
 */
package app.profile;

import app.coupon.model.ToolbarModel;
import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenRendererWithArgs implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final ToolbarModel state;
    public final List items;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Flags captured at construction; each invoke ORs in 1 before passing them to
     * updateChangedFlags.
     */
    public final int changedFlags;

    public ScreenRendererWithArgs(boolean enabled, boolean visible, boolean expanded, ToolbarModel state, List items, Function0 onClick, Function0 onLongClick, int changedFlags) {
        this.enabled = enabled;
        this.visible = visible;
        this.expanded = expanded;
        this.state = state;
        this.items = items;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
        UserProfileScreenKt.UserProfileContent(this.enabled, this.visible, this.expanded, this.state, this.items, this.onClick, this.onLongClick);
        return Unit.INSTANCE;
    }
}
