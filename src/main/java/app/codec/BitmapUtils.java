/*
 * Gathers unrelated static helpers: drawing a Drawable into a Bitmap of a requested size and
 * config, building an AuthUser from JSON, a short-length string check, and branch-free bit masks.
 * The mask helpers return 0 or 1 instead of booleans. selectMask turns such a flag into a choice
 * between two ints, and encodeSextet and Base64Value.decodeBase64 build their whole character
 * mapping from these helpers.
 */
package app.codec;

import app.network.PaymentMethodListState;

import app.push2.AuthUser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.gson.JsonObject;

import common.BitmapConfigs;

import decoding.SizeMultipliers;

import imaging.ImageUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import sizing.ImageSize;
import sizing.ScaleMode;

import validation.StringPredicate;

public final class BitmapUtils implements StringPredicate {

    public static Bitmap drawableToBitmap(
            Drawable drawable,
            Bitmap.Config bitmapConfig,
            ImageSize size,
            ScaleMode scale,
            boolean allowInexactSize
    ) {
        // The drawable's own bitmap is returned when its config matches the requested one and
        // either an inexact size is allowed or the size multiplier is exactly 1.0. Every other
        // case is redrawn below.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            Bitmap.Config config = bitmap.getConfig();
            if (bitmapConfig == null || BitmapConfigs.isUnsupported(bitmapConfig)) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }

            if (config == bitmapConfig) {
                if (allowInexactSize) {
                    return bitmap;
                }

                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                int targetWidth = Intrinsics.areEqual(size, ImageSize.ORIGINAL) ? bitmap.getWidth() : ImageUtils.toPx(size.width, scale);
                int targetHeight = Intrinsics.areEqual(size, ImageSize.ORIGINAL) ? bitmap.getHeight() : ImageUtils.toPx(size.height, scale);

                if (SizeMultipliers.computeSizeMultiplier(bitmapWidth, bitmapHeight, targetWidth, targetHeight, scale) == 1.0D) {
                    return bitmap;
                }
            }
        }

        drawable = drawable.mutate();
        Bitmap.Config DEFAULT_BITMAP_CONFIG = ImageUtils.DEFAULT_BITMAP_CONFIG;

        boolean isBitmapDrawable = drawable instanceof BitmapDrawable;
        BitmapDrawable widthSource = isBitmapDrawable ? (BitmapDrawable) drawable : null;

        Bitmap widthBitmap;
        int width;
        if (widthSource != null && (widthBitmap = widthSource.getBitmap()) != null) {
            width = widthBitmap.getWidth();
        } else {
            width = drawable.getIntrinsicWidth();
        }

        int iNumber = 512;
        // Without a bitmap or a positive intrinsic size, a dimension defaults to 512. A drawable
        // reporting -1 for both sizes is measured as 512 x 512 before scaling.
        if (width <= 0) {
            width = 512;
        }

        BitmapDrawable heightSource = isBitmapDrawable ? (BitmapDrawable) drawable : null;

        Bitmap heightBitmap;
        int height;
        if (heightSource != null && (heightBitmap = heightSource.getBitmap()) != null) {
            height = heightBitmap.getHeight();
        } else {
            height = drawable.getIntrinsicHeight();
        }

        if (height > 0) {
            iNumber = height;
        }

        int heightInt = iNumber;

        // ImageSize.ORIGINAL keeps the source size as the target; any other size is converted with
        // ImageUtils.toPx under the same scale mode.
        int targetWidth = Intrinsics.areEqual(size, ImageSize.ORIGINAL) ? width : ImageUtils.toPx(size.width, scale);
        int targetHeight = Intrinsics.areEqual(size, ImageSize.ORIGINAL) ? heightInt : ImageUtils.toPx(size.height, scale);

        double scaleDouble = SizeMultipliers.computeSizeMultiplier(width, heightInt, targetWidth, targetHeight, scale);
        // One multiplier scales both dimensions before rounding; for example, 100 x 50 with a
        // multiplier of 0.5 gives 50 x 25.
        int bitmapWidth = MathKt.roundToInt(width * scaleDouble);
        int bitmapHeight = MathKt.roundToInt(scaleDouble * heightInt);

        // Both a null and an unsupported requested config fall back to ARGB_8888, as in the fast
        // path above.
        Bitmap.Config safeConfig = bitmapConfig == null || BitmapConfigs.isUnsupported(bitmapConfig) ? Bitmap.Config.ARGB_8888 : bitmapConfig;

        Bitmap bmp = Bitmap.createBitmap(bitmapWidth, bitmapHeight, safeConfig);
        Intrinsics.checkNotNullExpressionValue(bmp, "createBitmap(width, height, config)");

        // getBounds() returns the live rect, so the old values are copied before resizing.
        Rect previousBounds = drawable.getBounds();
        int previousLeft = previousBounds.left;
        int previousTop = previousBounds.top;
        int previousRight = previousBounds.right;
        int previousBottom = previousBounds.bottom;

        // The drawable is stretched to fill the new bitmap, and its earlier bounds are restored
        // after drawing.
        drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        drawable.draw(new Canvas(bmp));

        drawable.setBounds(previousLeft, previousTop, previousRight, previousBottom);

        return bmp;
    }


    /**
     * Both arguments must be non-null; the AuthUser receives the state's API client and the raw
     * JSON.
     */
    public static final AuthUser createFromJson(PaymentMethodListState paymentMethodListState, JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(paymentMethodListState, "<this>");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        return new AuthUser(paymentMethodListState.getApiClient(), jsonObject);
    }

    /**
     * Maps 0..63 to ASCII: 0..25 to 'A'..'Z' (v + 65), 26..51 to 'a'..'z' (v + 71), 52..61 to
     * '0'..'9' (v - 4), 62 to '-' and 63 to '_'. For example, 30 gives 101, which is 'e'. Exactly
     * one range matches per value, so the OR of the terms is a single character.
     */
    public static byte encodeSextet(int value) {
        int d = isLessMask(value, 26);
        int d1 = isGreaterMask(value, 25) & isLessMask(value, 52);
        int d2 = isGreaterMask(value, 51) & isLessMask(value, 62);
        int d3 = isEqualMask(value, 62);
        int d4 = isEqualMask(value, 63);

        return (byte) (
                selectMask(d, value + 65, 0)
                        | selectMask(d1, value + 71, 0)
                        | selectMask(d2, value - 4, 0)
                        | selectMask(d3, '-', 0)
                        | selectMask(d4, '_', 0));
    }

    /**
     * Returns 1 when a equals b and 0 otherwise, because ~d & (d - 1) has its sign bit set only
     * for d = 0. Java masks an int shift distance to five bits, so >>> 63 acts as >>> 31.
     */
    public static int isEqualMask(int a, int b) {
        int difference = a ^ b;
        return ((~difference) & (difference - 1)) >>> 63;
    }

    /**
     * Returns 1 when b > a, because a - b is computed in long so it cannot overflow and its sign
     * lands in bit 63. For example, isGreaterMask(70, 64) gives 1.
     */
    public static int isGreaterMask(int b, int a) {
        long subtraction = (long) a - (long) b;
        return (int) (subtraction >>> 63);
    }

    /**
     * Returns 1 when b < a, using the same long subtraction; for example, isLessMask(91, 91) gives
     * 0.
     */
    public static int isLessMask(int b, int a) {
        long subtraction = (long) b - (long) a;
        return (int) (subtraction >>> 63);
    }

    /**
     * d must be 0 or 1. With d = 1, d - 1 is 0 and the result is tru; with d = 0, d - 1 is all
     * ones and the XORs cancel tru, leaving fals.
     */
    public static int selectMask(int d, int tru, int fals) {
        return ((d - 1) & (fals ^ tru)) ^ tru;
    }


    /**
     * Accepts any non-null string of at most six characters, including the empty one.
     */
    @Override
    public boolean isAllowed(String text) {
        boolean validLength = false;
        if (text == null) {
            return validLength;
        }

        int length = text.length();
        return (length >= 0 && length < 7);
    }

}
