/*
 * Runs one of four actions chosen by kind against an untyped target, behind the Function0
 * interface. Kind 0 invokes a bottom sheet action's optional callback, kind 1 calls onAction on a
 * view model, kind 2 decodes an image request into a DecodeResult, and any other kind calls a
 * Function1 with false. The decode reads one buffered source in passes: first the image bounds,
 * then optionally the EXIF orientation, then the pixels, with sample size and density scaling
 * derived from the requested size and scale. Rotation and mirroring are applied afterwards by
 * drawing into a new bitmap. Every throwable, checked or not, leaves invoke unchanged through
 * sneakyThrow.
 */
package app.paymentmethodlist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import app.fetch.DecodeRequest;
import app.fetch.DecodeResult;
import app.fetch.OrientationInfo;
import app.fetch.PaintHolder;
import app.fetch.SampleSizeCalculator;
import app.fetch.StreamExifAdapter;
import app.ui.components2.CustomBottomSheetAction;
import kotlin.Unit;
import base.UnmatchedBranchException;
import checks.Checks;
import closeable.Closeables;
import compat.BitmapOptionsCompat;
import driverdetails.DriverDetailsViewModel;
import kotlin.jvm.functions.Function0;
import image.core.Image;
import image.core.ImageFactory;
import image.core.OptionSet;
import coil.loader.OptionsReader;
import image.loading.BitmapConfigs;
import image.loading.DecodeOptions;
import image.loading.SizeLimits;
import image.size.Precision;
import image.size.Scale;
import image.size.Size;
import image.util.BitmapUtils;
import kotlin.jvm.functions.Function1;
import mathutil.MathUtils;
import media.datasource.ExifReader;
import stream.BufferedSource;
import stream.ForwardingSource;
import stream.Source;
import stream.SourceFactory;

public final class ImageDecodeTask implements Function0 {

    public final int kind;
    public final Object target;

    public ImageDecodeTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            Object target = this.target;
            switch (this.kind) {
                case 0:
                    {
                        // The callback is optional, and a null one makes this branch a no-op.
                        Function0<Unit> action = ((CustomBottomSheetAction) target).action;
                        if (action != null) {
                            action.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                case 1:
                    ((DriverDetailsViewModel) target).onAction();
                    return Unit.INSTANCE;
                case 2:
                    {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        DecodeRequest request = (DecodeRequest) target;
                        Source source = request.imageSource.source();
                        // The wrapper records source failures in its exception field, so each pass
                        // below is followed by a check of that field.
                        DecodeRequest.ExceptionCatchingSource safeSource = new DecodeRequest.ExceptionCatchingSource(source);
                        BufferedSource buffered = SourceFactory.buffer(safeSource);
                        // First pass reads only the bounds and mime type from a peeked copy
                        options.inJustDecodeBounds = true;
                        BufferedSource boundsSource = SourceFactory.buffer(new ForwardingSource(buffered));
                        BitmapFactory.decodeStream(new BufferedSource.SourceInputStream(boundsSource), null, options);
                        Exception boundsException = safeSource.exception;
                        // Rethrows a source failure from the bounds pass before any options are
                        // derived from outWidth, outHeight or outMimeType.
                        if (boundsException != null) {
                            throw boundsException;
                        }
                        options.inJustDecodeBounds = false;
                        Paint paint = PaintHolder.PAINT;
                        String mimeType = options.outMimeType;
                        OrientationInfo orientation;
                        // Orientation is read only for mime types that the request's exifPolicy
                        // accepts; otherwise the image is treated as upright and unmirrored.
                        if (request.exifPolicy.supports(mimeType)) {
                            boolean debug = ExifReader.DEBUG;
                            BufferedSource exifSource = SourceFactory.buffer(new ForwardingSource(buffered));
                            BufferedSource.SourceInputStream exifStream = new BufferedSource.SourceInputStream(exifSource);
                            StreamExifAdapter adapter = new StreamExifAdapter(exifStream);
                            ExifReader exif = new ExifReader(adapter);
                            ExifReader.Attribute flipAttribute = exif.getExifAttribute("Orientation");
                            // A missing or non-numeric Orientation value falls back to 1, which
                            // leads to no mirroring and 0 degrees.
                            int flipOrientation;
                            if (flipAttribute != null) {
                                try {
                                    flipOrientation = flipAttribute.getIntValue(exif.byteOrder);
                                } catch (NumberFormatException e) {
                                    flipOrientation = 1;
                                }
                            } else {
                                flipOrientation = 1;
                            }
                            // EXIF orientations 2, 4, 5 and 7 are mirrored
                            boolean mirrored = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5;
                            ExifReader.Attribute rotationAttribute = exif.getExifAttribute("Orientation");
                            int rotationOrientation;
                            if (rotationAttribute != null) {
                                try {
                                    rotationOrientation = rotationAttribute.getIntValue(exif.byteOrder);
                                } catch (NumberFormatException e) {
                                    rotationOrientation = 1;
                                }
                            } else {
                                rotationOrientation = 1;
                            }
                            int degrees;
                            // Maps the EXIF value to degrees of rotation; for example, 7 gives
                            // mirrored with 90 degrees, and 5 gives mirrored with 270.
                            switch (rotationOrientation) {
                                case 3:
                                case 4:
                                    degrees = 180;
                                    break;
                                case 5:
                                case 8:
                                    degrees = 270;
                                    break;
                                case 6:
                                case 7:
                                    degrees = 90;
                                    break;
                                default:
                                    degrees = 0;
                                    break;
                            }
                            orientation = new OrientationInfo(mirrored, degrees);
                        } else {
                            orientation = OrientationInfo.NONE;
                        }
                        // Rethrows a failure recorded while the EXIF data was being read.
                        Exception exifException = safeSource.exception;
                        if (exifException != null) {
                            throw exifException;
                        }
                        options.inMutable = false;
                        int sdkInt = Build.VERSION.SDK_INT;
                        DecodeOptions decodeOptions = request.options;
                        // The preferred color space is applied only on API 26 and up, and only
                        // when the request names one.
                        if (sdkInt >= Build.VERSION_CODES.O) {
                            OptionSet.Key<ColorSpace> colorSpaceKey = BitmapConfigs.COLOR_SPACE;
                            if ((ColorSpace) OptionsReader.get(decodeOptions, colorSpaceKey) != null) {
                                BitmapOptionsCompat.setPreferredColorSpace(options, OptionsReader.get(decodeOptions, colorSpaceKey));
                            }
                        }
                        options.inPremultiplied = OptionsReader.get(decodeOptions, BitmapConfigs.PREMULTIPLIED_ALPHA).booleanValue();
                        Bitmap.Config config = OptionsReader.get(decodeOptions, BitmapConfigs.BITMAP_CONFIG);
                        int rotation = orientation.rotationDegrees;
                        boolean flipped = orientation.flipped;
                        // A flip or rotation forces ARGB_8888 when no config or a hardware config
                        // was requested, since the transform step creates a new bitmap with the
                        // decoded bitmap's config and draws into it with Canvas.
                        if ((flipped || rotation > 0) && (config == null || BitmapUtils.isHardware(config))) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                        // JPEG has no alpha channel, so when allowed the 8888 config is reduced to
                        // RGB_565, halving the bytes per pixel.
                        if (OptionsReader.get(decodeOptions, BitmapConfigs.ALLOW_RGB565).booleanValue() && config == Bitmap.Config.ARGB_8888
                                && Checks.areEqual(options.outMimeType, "image/jpeg")) {
                            config = Bitmap.Config.RGB_565;
                        }
                        // A source that already reports RGBA_F16 keeps that config on API 26 and
                        // up, unless hardware was requested.
                        options.inPreferredConfig = sdkInt >= Build.VERSION_CODES.O && options.outConfig == Bitmap.Config.RGBA_F16
                                && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                        int outWidth = options.outWidth;
                        int outHeight;
                        boolean downsampled;
                        // Sampling and scaling need known positive bounds; otherwise the else
                        // branch decodes at full size without scaling.
                        if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
                            int srcWidth;
                            // For a quarter turn the source sides are swapped so they match the
                            // orientation after rotation; for example, a 4000x3000 image rotated
                            // 90 degrees is sized as 3000x4000.
                            if (rotation != 90 && rotation != 270) {
                                srcWidth = outWidth;
                            } else {
                                srcWidth = outHeight;
                            }
                            int srcHeight;
                            if (rotation != 90 && rotation != 270) {
                                srcHeight = outHeight;
                            } else {
                                srcHeight = outWidth;
                            }
                            Size maxSize = OptionsReader.get(decodeOptions, SizeLimits.MAX_SIZE);
                            Size targetSize = decodeOptions.size;
                            Scale scale = decodeOptions.scale;
                            // Width and height are packed into the high and low 32 bits
                            long dstSize = SampleSizeCalculator.computeDstSize(srcWidth, srcHeight, targetSize, scale, maxSize);
                            int dstWidth = (int) (dstSize >> 32);
                            int dstHeight = (int) (dstSize & 0xffffffffL);
                            // Each axis gets the largest power of two not above its
                            // source-to-target ratio, matching BitmapFactory, which treats
                            // inSampleSize as a power of two. When the target exceeds the source,
                            // the ratio is 0 and highestOneBit yields 0, which the clamp below
                            // raises to 1.
                            int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                            int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                            int scaleOrdinal = scale.ordinal();
                            int sampleSize;
                            // Scale ordinal 0 takes the smaller sample and ordinal 1 the larger
                            // one; for example, 3000x4000 to 1000x1000 gives samples 2 and 4, so
                            // ordinal 0 picks 2 and ordinal 1 picks 4.
                            if (scaleOrdinal != 0) {
                                if (scaleOrdinal != 1) {
                                    throw new UnmatchedBranchException(0);
                                }
                                sampleSize = Math.max(widthSample, heightSample);
                            } else {
                                sampleSize = Math.min(widthSample, heightSample);
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1;
                            }
                            options.inSampleSize = sampleSize;
                            // The sampled size is srcWidth / sample by srcHeight / sample, and
                            // each percent is the factor still needed on that axis. Ordinal 0
                            // takes the larger factor so the result covers the target in both
                            // axes, and ordinal 1 takes the smaller so it fits inside. In the
                            // example, ordinal 0 has 1500x2000 with factors 0.667 and 0.5, so
                            // 0.667 gives about 1000x1333; ordinal 1 has 750x1000 with factors
                            // 1.333 and 1.0, so 1.0 leaves 750x1000.
                            double sample = sampleSize;
                            double widthPercent = dstWidth / (srcWidth / sample);
                            double heightPercent = dstHeight / (srcHeight / sample);
                            int multiplierOrdinal = scale.ordinal();
                            double multiplier;
                            if (multiplierOrdinal != 0) {
                                if (multiplierOrdinal != 1) {
                                    throw new UnmatchedBranchException(0);
                                }
                                multiplier = Math.min(widthPercent, heightPercent);
                            } else {
                                multiplier = Math.max(widthPercent, heightPercent);
                            }
                            Precision inexact = Precision.INEXACT;
                            // With inexact precision the image is never enlarged beyond its
                            // sampled size.
                            if (decodeOptions.precision == inexact && multiplier > 1.0) {
                                multiplier = 1.0;
                            }
                            boolean unscaled;
                            if (multiplier == 1.0) {
                                unscaled = true;
                            } else {
                                unscaled = false;
                            }
                            options.inScaled = !unscaled;
                            // BitmapFactory scales by inTargetDensity / inDensity, so the
                            // multiplier is encoded as that ratio with Integer.MAX_VALUE on one
                            // side for precision. The larger side stays at MAX_VALUE so neither
                            // density overflows an int; for example, 0.5 gives inDensity MAX_VALUE
                            // and inTargetDensity about MAX_VALUE / 2.
                            if (!unscaled) {
                                if (multiplier > 1.0) {
                                    options.inDensity = MathUtils.roundToInt(Integer.MAX_VALUE / multiplier);
                                    options.inTargetDensity = Integer.MAX_VALUE;
                                } else {
                                    options.inDensity = Integer.MAX_VALUE;
                                    options.inTargetDensity = MathUtils.roundToInt(Integer.MAX_VALUE * multiplier);
                                }
                            }
                            downsampled = false;
                        } else {
                            options.inSampleSize = 1;
                            downsampled = false;
                            options.inScaled = false;
                        }
                        Bitmap bitmap;
                        try {
                            // The final pass reads the pixels from buffered itself. On a throw,
                            // the source is closed with the throwable passed along, and then the
                            // throwable propagates.
                            bitmap = BitmapFactory.decodeStream(new BufferedSource.SourceInputStream(buffered), null, options);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                Closeables.closeFinally(buffered, e);
                            }
                        }
                        Closeables.closeFinally(buffered, null);
                        // A source failure recorded during the pixel pass takes precedence over a
                        // null-bitmap error.
                        Exception decodeException = safeSource.exception;
                        if (decodeException != null) {
                            throw decodeException;
                        }
                        if (bitmap == null) {
                            throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        }
                        Context context = decodeOptions.context;
                        // Tagging the bitmap with the display density keeps BitmapDrawable from
                        // rescaling it when drawn.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (flipped || rotation > 0) {
                            // Flip and rotation pivot on the bitmap centre, and then mapRect finds
                            // where the transformed bounds land so they can be shifted back to the
                            // origin. For example, a 400x300 bitmap rotated 90 degrees maps to x
                            // 50..350 and y -50..350, so it is translated by (-50, 50) into a
                            // 300x400 target.
                            Matrix matrix = new Matrix();
                            float centerX = bitmap.getWidth() / 2.0F;
                            float centerY = bitmap.getHeight() / 2.0F;
                            if (flipped) {
                                matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                            }
                            if (rotation > 0) {
                                matrix.postRotate(rotation, centerX, centerY);
                            }
                            float fullWidth = bitmap.getWidth();
                            float fullHeight = bitmap.getHeight();
                            RectF bounds = new RectF(0.0F, 0.0F, fullWidth, fullHeight);
                            matrix.mapRect(bounds);
                            float left = bounds.left;
                            if (left != 0.0F || bounds.top != 0.0F) {
                                matrix.postTranslate(-left, -bounds.top);
                            }
                            Bitmap transformed;
                            // The target bitmap swaps width and height for quarter turns, and a
                            // null config falls back to ARGB_8888.
                            if (rotation != 90 && rotation != 270) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(width, height,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            } else {
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(height, width,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            }
                            new Canvas(transformed).drawBitmap(bitmap, matrix, PaintHolder.PAINT);
                            // The source bitmap is recycled once it has been drawn, so only the
                            // transformed bitmap is returned.
                            bitmap.recycle();
                            bitmap = transformed;
                        }
                        Resources resources = context.getResources();
                        Image image = ImageFactory.fromDrawable(new BitmapDrawable(resources, bitmap));
                        // The result counts as sampled when decoding either subsampled or
                        // density-scaled the image.
                        boolean isSampled = options.inSampleSize > 1 || options.inScaled ? true : downsampled;
                        return new DecodeResult(image, isSampled);
                    }
                default:
                    {
                        // Any kind other than 0, 1 or 2 treats the target as a one-argument
                        // function and passes it false.
                        Boolean bool = Boolean.FALSE;
                        ((Function1) target).invoke(bool);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only satisfies the compiler; checked
            // exceptions, such as the rethrown source failures, leave invoke without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type variable, so no check happens at runtime and the original
        // throwable is thrown as is.
        throw (T) thrown;
    }
}
