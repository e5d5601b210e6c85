/*
 * transform returns its input unchanged. layoutModifier passes snapshot and g_2.e(first modifier,
 * weight) to BookingLayout, then returns g_2.d(second modifier, bias), so the returned modifier
 * comes only from the second call.
 */
package app.booking.extras;

import androidx.compose.ui.Modifier;

import app.booking.domain.BookingStateKt;

public final class ModifierWeight implements numeric.DoubleTransform {

    @Override 
    public double transform(double d) {
        return d;
    }

    public static Modifier layoutModifier(Modifier.a_2 parseWeightString, float weight, androidx.compose.runtime.a_2 snapshot, Modifier.a_2 expandedResultModifier, float messageLine2HorizontalBias2) {
        BookingStateKt.BookingLayout(snapshot, androidx.compose.foundation.layout.g_2.e(parseWeightString, weight));
        return androidx.compose.foundation.layout.g_2.d(expandedResultModifier, messageLine2HorizontalBias2);
    }
}
