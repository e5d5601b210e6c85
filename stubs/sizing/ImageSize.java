package sizing;

import coil.size.Dimension;
import coil.size.Size;

/**
 * Stand-in: the image loader's (Coil's) {@code Size} under the short name {@code app.codec.BitmapUtils}
 * uses, which reads its two dimensions as fields. {@link #ORIGINAL} is Coil's original size; sizes
 * are equal when Coil's are.
 */
public final class ImageSize {
    public static final ImageSize ORIGINAL = new ImageSize(Size.ORIGINAL);

    public final Dimension width;
    public final Dimension height;
    private final Size size;

    public ImageSize(Size size) {
        this.size = size;
        this.width = size.getWidth();
        this.height = size.getHeight();
    }

    /** Equal when Coil's sizes are. */
    @Override
    public boolean equals(Object other) { return other instanceof ImageSize && size.equals(((ImageSize) other).size); }

    @Override
    public int hashCode() { return size.hashCode(); }
}
