/*
 * Replays a ChipComposables.DropdownItem call. The constructor captures the dropdown entry, the
 * enabled flag and the check callback, and invoke supplies the Composer passed in by the caller.
 */
package composables;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CheckboxContent implements Function2 {
    public final ListItemTrailing.Dropdown dropdown;

    public final boolean enabled;

    public final Function1 onChecked;

    public final int changedBits;

    public CheckboxContent(ListItemTrailing.Dropdown dropdown, boolean enabled, Function1 onChecked, int changedBits) {
        this.dropdown = dropdown;
        this.enabled = enabled;
        this.onChecked = onChecked;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composable, Object flags) {
        ((Integer)flags).intValue();
        // The lowest bit of changedBits is set before updateChangedFlags, so 0 is sent as
        // updateChangedFlags(1) and 2 as updateChangedFlags(3).
        ChipComposables.DropdownItem(this.dropdown, this.enabled, this.onChecked, (Composer)composable, (ComposeUtils.updateChangedFlags(this.changedBits | 1)));
        return Unit.INSTANCE;
    }
}
