/*
 * Produces a marker icon by loading a drawable resource from the held context and converting it
 * with DrawableConverter, returning null when no drawable comes back.
 */
package app.map2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import callbacks.Producer;

import compat.ContextDrawables;

import graphics.DrawableConverter;

public final class MarkerIconProvider implements Producer {

    public final Context context;

    public final DriverMapMarkerOptions factory;
    public MarkerIconProvider(DriverMapMarkerOptions factory, Context context) {
        this.factory = factory;
        this.context = context;
    }

    @Override
    public final Object call() {
        // Fails with NullPointerException here if factory is null.
        this.factory.getClass();
        Drawable drawable = ContextDrawables.getDrawable(this.context, 2131165513);
        if (drawable != null) {
            return DrawableConverter.convert(drawable);
        }
        return null;
    }
}
