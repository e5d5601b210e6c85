/*
 * Holds the arguments for ChipComposables.Badge and replays that call when invoked as a
 * two-argument function with a Composer. On every call, the stored changedBits are reworked
 * through ComposeUtils.updateChangedFlags, while defaultBits pass through unchanged.
 */
package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;


import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BadgeContent implements Function2 {
    public final Modifier modifier;
    public final DropdownState dropdownState;
    public final boolean enabled;
    public final Integer iconRes;
    public final h0.a_2 badgeState;
    public final int changedBits;
    public final int defaultBits;

    public BadgeContent(Modifier modifier, DropdownState dropdownState, boolean enabled, Integer iconRes, h0.a_2 badgeState, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.dropdownState = dropdownState;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.badgeState = badgeState;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composable, Object flags) {
        ((Integer)flags).intValue();
        // changedBits is ORed with 1 before updateChangedFlags, so 4 is sent as
        // updateChangedFlags(5). A first argument that is not a Composer throws ClassCastException
        // at the cast.
        ChipComposables.Badge(this.modifier, this.dropdownState, this.enabled, this.iconRes, this.badgeState, (Composer)composable, (ComposeUtils.updateChangedFlags(this.changedBits | 1)), this.defaultBits);
        return Unit.INSTANCE;
    }
}
