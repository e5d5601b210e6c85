package decoding;

import coil.decode.DecodeUtils;
import sizing.ScaleMode;

/** Stand-in: the image loader's size multiplier under the name {@code app.codec.BitmapUtils} calls; hands on to Coil's {@code DecodeUtils}. */
public final class SizeMultipliers {
    private SizeMultipliers() {
    }

    public static double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scale) {
        return DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale.scale);
    }
}
