/*
 * Text view that applies a Material line height, gated by a boolean theme attribute that defaults
 * to true. The constructor first wraps the context in the Material theme overlay. It then looks
 * for a line height on the view's own attributes and, only if none is found, reads the one from
 * the view's text appearance. setTextAppearance repeats the appearance lookup whenever the
 * appearance changes later. Each lookup tries two attribute indices in turn, and the first
 * non-negative pixel size wins.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet) {
        // Defaults to the platform textViewStyle so theme-wide text view styling still applies.
        this(context, attributeSet, android.R.attr.textViewStyle);
    }

    @Override // androidx.appcompat.widget.AppCompatTextView
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        // When the gating attribute resolves to false, only the base appearance is applied and the
        // line height is left as is.
        if (MaterialAttributes.resolveBoolean(context, 2130904244, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, R.styleable.MaterialTextAppearance);
            int defaultSize = -1;
            // Tries index 1, then index 2 only if the first returned -1; for example, a missing
            // index 1 and a 20px index 2 give 20.
            for (int i2 = 0; i2 < 2 && defaultSize < 0; i2++) {
                defaultSize = MaterialResources.getDimensionPixelSize(getContext(), obtainStyledAttributes, new int[]{1, 2}[i2], -1);
            }
            obtainStyledAttributes.recycle();
            if (defaultSize >= 0) {
                setLineHeight(defaultSize);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The overlay is wrapped before super runs, so getContext below returns the themed
        // context.
        super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, 0), attributeSet, defStyleAttr);
        Context themedContext = getContext();
        if (MaterialAttributes.resolveBoolean(themedContext, 2130904244, true)) {
            Resources.Theme theme = themedContext.getTheme();
            int i4 = -1;
            TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, defStyleAttr, 0);
            // A size found here only stops the text-appearance fallback; this constructor does not
            // call setLineHeight with it.
            for (int i5 = 0; i5 < 2 && i4 < 0; i5++) {
                i4 = MaterialResources.getDimensionPixelSize(themedContext, obtainStyledAttributes, new int[]{1, 2}[i5], -1);
            }
            obtainStyledAttributes.recycle();
            // No line height set on the view itself: fall back to the one of its text appearance
            if (i4 == -1) {
                TypedArray obtainStyledAttributes2 = theme.obtainStyledAttributes(attributeSet, R.styleable.MaterialTextView, defStyleAttr, 0);
                // A resource id of -1 means no text appearance is set, so no line height is
                // applied.
                int resourceId = obtainStyledAttributes2.getResourceId(0, -1);
                obtainStyledAttributes2.recycle();
                if (resourceId != -1) {
                    TypedArray obtainStyledAttributes3 = theme.obtainStyledAttributes(resourceId, R.styleable.MaterialTextAppearance);
                    int defaultSize2 = -1;
                    for (int i6 = 0; i6 < 2 && defaultSize2 < 0; i6++) {
                        defaultSize2 = MaterialResources.getDimensionPixelSize(getContext(), obtainStyledAttributes3, new int[]{1, 2}[i6], -1);
                    }
                    obtainStyledAttributes3.recycle();
                    if (defaultSize2 >= 0) {
                        setLineHeight(defaultSize2);
                    }
                }
            }
        }
    }
}
