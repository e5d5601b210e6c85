package graphics;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/** Stand-in for androidx's Drawable.toBitmap() under the name some files call it by. */
public final class DrawableConverter {
    private DrawableConverter() {
    }

    public static Bitmap convert(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
