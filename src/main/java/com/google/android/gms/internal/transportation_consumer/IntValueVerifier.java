package com.google.android.gms.internal.transportation_consumer;

/** Tells the numbers an enum field accepts (the full-name form of {@link zzaqq}). */
interface IntValueVerifier {
    boolean isInRange(int number);
}
