/*
 * Supplies a chip's view outline from its chip drawable, so the outline used for shadow and
 * clipping follows the drawable's shape.
 */
package chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {

    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void getOutline(View view, Outline outline) {
        // The cast requires getChipDrawable to return a ChipDrawable or null; any other drawable
        // type throws ClassCastException.
        ChipDrawable drawable = (ChipDrawable) this.chip.getChipDrawable();
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // With no drawable, the outline is made fully transparent, and an outline with alpha 0
            // casts no shadow.
            outline.setAlpha(0.0f);
        }
    }
}
