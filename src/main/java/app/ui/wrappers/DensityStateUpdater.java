/*
 * One-argument callback chosen by kind: kind 0 turns a PixelSize into a density-scaled Dimension
 * stored in a MutableState target, and any other kind returns whether a DropdownOption is hidden.
 */
package app.ui.wrappers;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import core.Done;
import composables.DropdownOption;
import kotlin.jvm.functions.Function1;
import unit.Dimension;
import unit.PixelSize;

public final class DensityStateUpdater implements Function1 {

    public final int kind;
    public final Object target;

    public DensityStateUpdater(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 example: if the low 32 bits of packed hold 300 and the system density is 2.0, the
        // state receives a Dimension of 150.0; other kinds never touch the target.
        if (this.kind != 0) {
            return ((DropdownOption) obj).isHidden();
        } else {
            // low 32 bits of the packed size, divided by the screen density
            float size = (int) (((PixelSize) obj).packed & 4294967295L) / Resources.getSystem().getDisplayMetrics().density;
            ((MutableState) this.target).setValue(new Dimension(size));
            return Done.INSTANCE;
        }
    }
}
