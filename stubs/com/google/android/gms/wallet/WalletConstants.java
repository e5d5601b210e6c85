package com.google.android.gms.wallet;

/** Stand-in for Google Pay's constants: the environments a payments client talks to. */
public final class WalletConstants {
    private WalletConstants() {}

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;
}
