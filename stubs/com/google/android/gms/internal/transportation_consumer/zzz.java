package com.google.android.gms.internal.transportation_consumer;

/**
 * Stand-in for a result the Play services settings service hands the SDK's callbacks
 * ({@code zzaw}); no file tells what it holds, so it holds nothing.
 */
public final class zzz {
}
