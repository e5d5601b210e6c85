/*
 * Implements TransferFunction with a two-piece curve on doubles, plus a static helper that wraps a
 * map under one key through Maps.singleton.
 */
package app.booking;

import collectionutil.Maps;

import colorspace.TransferFunction;

import java.util.Map;

import kotlin.Pair;

public final class GammaCorrection implements TransferFunction {

    public static Map singleEntryMap(String key, Map map) {
        return Maps.singleton(new Pair<>(key, map));
    }

    // Encodes a linear value with the sRGB curve, keeping its sign
    @Override
    public double applyGammaCurve(double d) {
        double magnitude;
        if (d < 0.0) {
            magnitude = -d;
        } else {
            magnitude = d;
        }
        double divisor;
        // Below the threshold the curve is linear: -0.001 has magnitude 0.001, which divides to
        // about 0.01292, and copySign then gives -0.01292.
        if (magnitude >= 0.0031308049535603718) {
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
            divisor = 0.9478672985781991;
        } else {
            divisor = 0.07739938080495357;
        }
        return Math.copySign(magnitude / divisor, d);
    }
}
