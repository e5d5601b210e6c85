package imaging;

import android.graphics.Bitmap;

import coil.size.Dimension;
import sizing.ScaleMode;

/**
 * Stand-in: the image loader's bitmap helpers under the name {@code app.codec.BitmapUtils} calls.
 * {@code toPx} gives a dimension's pixels; an undefined one is given the value that leaves the
 * size multiplier to the other side (the largest for FIT, which takes the smaller ratio, the
 * smallest for FILL, which takes the larger).
 */
public final class ImageUtils {
    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    private ImageUtils() {
    }

    public static int toPx(Dimension dimension, ScaleMode scale) {
        if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).px;
        }
        return scale == ScaleMode.FIT ? Integer.MAX_VALUE : Integer.MIN_VALUE;
    }
}
