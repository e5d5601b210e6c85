package common;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * Stand-in: the image loader's bitmap-config check under the name {@code app.codec.BitmapUtils}
 * calls: a config a bitmap cannot be drawn into through a {@code Canvas} (a hardware bitmap).
 */
public final class BitmapConfigs {
    private BitmapConfigs() {
    }

    public static boolean isUnsupported(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE;
    }
}
