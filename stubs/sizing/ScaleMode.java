package sizing;

import coil.size.Scale;

/** Stand-in: the image loader's (Coil's) {@code Scale} under the short name {@code app.codec.BitmapUtils} uses. */
public enum ScaleMode {
    FILL(Scale.FILL),
    FIT(Scale.FIT);

    public final Scale scale;

    ScaleMode(Scale scale) {
        this.scale = scale;
    }
}
