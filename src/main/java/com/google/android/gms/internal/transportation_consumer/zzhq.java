/*
 * Converts a dotted version string into one integer made of two-digit groups. The class only
 * offers static members, and its private constructor keeps it from being instantiated.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

import java.util.Locale;

public final class zzhq {
    private static final String zza;

    static {
        zza = "zzhq";
    }

    private zzhq() {
    }

    // Turns the fixed version "3.0.0" into two-digit groups; the argument is not used.
    public static int zza(String sdkVersion) {
        int res;
        try {
            StringBuilder sb = new StringBuilder();
            // Each dot-separated part is zero-padded to two digits, so "3.0.0" becomes "03", "00"
            // and "00".
            for (String part : zzvc.zzc(".").zzf("3.0.0")) {
                sb.append(String.format(Locale.US, "%02d", Integer.parseInt(part)));
            }
            // Parsing "030000" gives 30000, because the leading zero drops out.
            res = Integer.parseInt(sb.toString());
        } catch (NumberFormatException e) {
            Log.e(zza, "Failed to convert SDK version to integer.", e);
            // A part that is not numeric makes the method log the error and return -1 instead of
            // throwing.
            res = -1;
        }
        return res;
    }
}
