package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.security.Security;

/**
 * Stand-in for Google Play services' security provider installer. There is no Play services host
 * here to install a provider from, so the platform's own TLS provider stays in place: the call
 * succeeds once that provider is present, and fails otherwise.
 */
public final class ProviderInstaller {
    public static final String PROVIDER_NAME = "GmsCore_OpenSSL";

    private ProviderInstaller() {}

    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }

    public static void installIfNeededAsync(Context context, ProviderInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (Security.getProviders("SSLContext.TLS") != null) {
                listener.onProviderInstalled();
            } else {
                // 8 is Play services' INTERNAL_ERROR code.
                listener.onProviderInstallFailed(8, null);
            }
        });
    }
}
